package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;

import app.ui.adapter.BindingAdapters;

import app.game.ui.GameViewModel;
import co.welridor.wordtapgame.R;

/**
 * Binds a row of five cards. Dirty bits: 1 is iconTint, 2 is titleTextColor, 4 is selected, 8 is
 * the model, 16 is full invalidation. Stroke colors use mask 20, text colors mask 25, and the root
 * layout mask 26.
 */
public final class DialogTutorialBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    public long mDirtyFlags;
    public final MaterialCardView cardFifth;
    public final MaterialCardView cardFirst;
    public final MaterialCardView cardFourth;
    public final MaterialCardView cardSecond;
    public final MaterialCardView cardThird;
    public final TextView detailView;
    public final LinearLayout rootLayout;
    public Boolean selected;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    public GameViewModel model;
    public DialogTutorialBinding(View root) {
        // Ten tagged slots, 0 to 9, with no id lookup map.
        this(root, ViewDataBinding.mapBindings(root, 10, null, null));
    }

    private DialogTutorialBinding(View root, Object[] bindings) {
        // 2 is the count of observed fields: slot 0 for iconTint and slot 1 for titleTextColor.
        // These match the ids passed to updateLiveDataRegistration.
        super(null, root, 2);
        // -1 marks everything dirty until invalidateAll below narrows it to 16.
        mDirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        cardSecond = (MaterialCardView) bindings[1];
        cardSecond.setTag(null);
        cardThird = (MaterialCardView) bindings[2];
        cardThird.setTag(null);
        cardFourth = (MaterialCardView) bindings[3];
        cardFourth.setTag(null);
        cardFirst = (MaterialCardView) bindings[4];
        cardFirst.setTag(null);
        cardFifth = (MaterialCardView) bindings[5];
        cardFifth.setTag(null);
        titleView = (TextView) bindings[6];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[7];
        subtitleView.setTag(null);
        valueView = (TextView) bindings[8];
        valueView.setTag(null);
        detailView = (TextView) bindings[9];
        detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int colorRes;
        int colorRes2;
        int colorRes3;
        int colorRes4;
        int colorRes5;
        long dirtyFlags;
        // Read and cleared under the lock so changes arriving mid-bind survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean selected = this.selected;
        GameViewModel model = this.model;
        int layoutColor = 0;
        // Set when the selection changed (bit 4) or everything was invalidated (bit 16)
        long selectedDirty = dirtyFlags & 0x14L;
        if (selectedDirty != 0) {
            // A null selection unboxes to false, so the cards then show the unselected color.
            boolean booleanUnbox = safeUnbox(selected);
            if (selectedDirty != 0) {
                dirtyFlags |= booleanUnbox ? 21824L : 10912L;
            }
            // All five cards share one pair of color resources, and the selection alone picks
            // between them. Each color resolves against its own card's context.
            colorRes = booleanUnbox ? getColorFromResource(this.cardFirst, R.color.textDark) : getColorFromResource(this.cardFirst, R.color.textLight);
            colorRes2 = booleanUnbox ? getColorFromResource(this.cardSecond, R.color.textDark) : getColorFromResource(this.cardSecond, R.color.textLight);
            colorRes3 = booleanUnbox ? getColorFromResource(this.cardFifth, R.color.textDark) : getColorFromResource(this.cardFifth, R.color.textLight);
            colorRes4 = booleanUnbox ? getColorFromResource(this.cardThird, R.color.textDark) : getColorFromResource(this.cardThird, R.color.textLight);
            colorRes5 = booleanUnbox ? getColorFromResource(this.cardFourth, R.color.textDark) : getColorFromResource(this.cardFourth, R.color.textLight);
        } else {
            colorRes5 = 0;
            colorRes = 0;
            colorRes2 = 0;
            colorRes3 = 0;
            colorRes4 = 0;
        }
        int textColor;
        // 27 is 1|2|8|16, so a change to the selection alone (bit 4) skips both LiveData reads.
        if ((dirtyFlags & 27) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData liveValue = model != null ? model.textColorUi : null;
                updateLiveDataRegistration(0, liveValue);
                textColor = safeUnbox(liveValue != null ? (Integer) liveValue.getValue() : null);
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData liveValue = model != null ? model.backgroundColorUi : null;
                updateLiveDataRegistration(1, liveValue);
                layoutColor = safeUnbox(liveValue != null ? (Integer) liveValue.getValue() : null);
            }
        } else {
            textColor = 0;
        }
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.bindBackgroundColor(this.rootLayout, layoutColor);
        }
        if ((dirtyFlags & 20) != 0) {
            this.cardSecond.setStrokeColor(colorRes2);
            this.cardThird.setStrokeColor(colorRes4);
            this.cardFourth.setStrokeColor(colorRes5);
            this.cardFirst.setStrokeColor(colorRes);
            this.cardFifth.setStrokeColor(colorRes3);
        }
        if ((dirtyFlags & 25) != 0) {
            BindingAdapters.bindTextColor(this.titleView, textColor);
            BindingAdapters.bindTextColor(this.subtitleView, textColor);
            BindingAdapters.bindTextColor(this.valueView, textColor);
            BindingAdapters.bindTextColor(this.detailView, textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 16 lies in masks 20, 25 and 26, so a single full invalidation re-binds strokes,
            // text and layout.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 0 (iconTint) sets bit 1 through onChangeFirst, and slot 1 (titleTextColor) sets bit
        // 2. Only fieldId 0 counts; anything else returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData observed = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            }
            return false;
        }
        MutableLiveData observed = (MutableLiveData) object;
        return this.onChangeFirst(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 3 is the selection variable and 7 the model. Any other id returns false.
        if (3 == variableId) {
            this.setSelected((Boolean) value);
        } else {
            if (7 != variableId) return false;
            this.setModel((GameViewModel) value);
        }
        return true;
    }

    public final boolean onChangeFirst(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        // Id 3 is notified to match setVariable.
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    public final void setModel(GameViewModel gameViewModel) {
        this.model = gameViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}

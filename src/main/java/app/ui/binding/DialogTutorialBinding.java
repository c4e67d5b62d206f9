/*
 * Colors a tutorial dialog made of a row of five cards and four text views. The darkMode Boolean
 * picks between the textDark and textLight color resources for every card stroke. textColorUi from
 * the GameViewModel colors the four text views, and backgroundColorUi colors the root layout.
 * setDarkMode, setModel and the LiveData callbacks OR bits into mDirtyFlags under the lock and
 * request a rebind. executeBindings swaps the bits out and reapplies only the groups whose mask is
 * hit, so a theme change touches only the strokes and a model change touches only text and
 * background.
 */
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
 * Binds a row of five cards. Dirty bits: 1 is iconTint, 2 is titleTextColor, 4 is darkMode, 8 is
 * the model, 16 is full invalidation. Stroke colors use mask 20, text colors mask 25, and the root
 * layout mask 26.
 */
public final class DialogTutorialBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Every read and write shown happens under this object's lock. Bits add up by OR until
     * executeBindings clears them.
     */
    public long mDirtyFlags;
    public final MaterialCardView card5;
    public final MaterialCardView card4;
    public final MaterialCardView card3;
    public final MaterialCardView card1;
    public final MaterialCardView card2;
    public final TextView detailView;
    public final LinearLayout rootLayout;
    /**
     * Written by setDarkMode. Null is allowed and unboxes to false, giving the light stroke color.
     */
    public Boolean darkMode;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * Written by setModel and read once per pass. Null makes both LiveData colors 0.
     */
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
        // Slots 1 to 5 must hold MaterialCardViews, because executeBindings calls setStrokeColor
        // on them.
        card1 = (MaterialCardView) bindings[1];
        card1.setTag(null);
        card2 = (MaterialCardView) bindings[2];
        card2.setTag(null);
        card3 = (MaterialCardView) bindings[3];
        card3.setTag(null);
        card4 = (MaterialCardView) bindings[4];
        card4.setTag(null);
        card5 = (MaterialCardView) bindings[5];
        card5.setTag(null);
        // Slots 6 to 9 are the text views colored from textColorUi.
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
        int card4StrokeColor;
        int card1StrokeColor;
        int card5StrokeColor;
        int card2StrokeColor;
        int card3StrokeColor;
        long dirtyFlags;
        // Read and cleared under the lock so changes arriving mid-bind survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both are read once, so a pass uses one theme and one model throughout.
        Boolean darkMode = this.darkMode;
        GameViewModel model = this.model;
        int layoutColor = 0;
        // Set when the theme changed (bit 4) or everything was invalidated (bit 16)
        long darkModeDirty = dirtyFlags & 0x14L;
        if (darkModeDirty != 0) {
            // A null theme unboxes to false, so the cards then show the light color.
            boolean isDarkMode = safeUnbox(darkMode);
            if (darkModeDirty != 0) {
                dirtyFlags |= isDarkMode ? 21824L : 10912L;
            }
            // All five cards share one pair of color resources, and the theme alone picks
            // between them. Each color resolves against its own card's context.
            card4StrokeColor = isDarkMode ? getColorFromResource(this.card4, R.color.textDark) : getColorFromResource(this.card4, R.color.textLight);
            card1StrokeColor = isDarkMode ? getColorFromResource(this.card1, R.color.textDark) : getColorFromResource(this.card1, R.color.textLight);
            card5StrokeColor = isDarkMode ? getColorFromResource(this.card5, R.color.textDark) : getColorFromResource(this.card5, R.color.textLight);
            card2StrokeColor = isDarkMode ? getColorFromResource(this.card2, R.color.textDark) : getColorFromResource(this.card2, R.color.textLight);
            card3StrokeColor = isDarkMode ? getColorFromResource(this.card3, R.color.textDark) : getColorFromResource(this.card3, R.color.textLight);
        } else {
            card3StrokeColor = 0;
            card4StrokeColor = 0;
            card1StrokeColor = 0;
            card5StrokeColor = 0;
            card2StrokeColor = 0;
        }
        int textColor;
        // 27 is 1|2|8|16, so a change to the theme alone (bit 4) skips both LiveData reads.
        if ((dirtyFlags & 27) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData liveValue = model != null ? model.textColorUi : null;
                // Slot 0 matches localFieldId 0 in onFieldChange, which sets bit 1. Null drops any
                // earlier observer on that slot.
                updateLiveDataRegistration(0, liveValue);
                textColor = safeUnbox(liveValue != null ? (Integer) liveValue.getValue() : null);
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData liveValue = model != null ? model.backgroundColorUi : null;
                // Slot 1 matches localFieldId 1, which sets bit 2.
                updateLiveDataRegistration(1, liveValue);
                layoutColor = safeUnbox(liveValue != null ? (Integer) liveValue.getValue() : null);
            }
        } else {
            textColor = 0;
        }
        // 26 is 2|8|16.
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.bindBackgroundColor(this.rootLayout, layoutColor);
        }
        // Example: dirty 4, from setDarkMode alone, passes 20 but not 25 or 26. So only the five
        // strokes are set, and the text and background keep their colors.
        if ((dirtyFlags & 20) != 0) {
            this.card1.setStrokeColor(card1StrokeColor);
            this.card2.setStrokeColor(card2StrokeColor);
            this.card3.setStrokeColor(card3StrokeColor);
            this.card4.setStrokeColor(card4StrokeColor);
            this.card5.setStrokeColor(card5StrokeColor);
        }
        // 25 is 1|8|16, so only textColorUi changes, a new model or a full invalidation recolor
        // the four text views.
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
            // The lock makes a write from a setter or callback on another thread visible here.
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
            // A non-null object that is not a MutableLiveData throws ClassCastException here.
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
        // 3 is the theme variable and 7 the model. Any other id returns false.
        if (3 == variableId) {
            this.setDarkMode((Boolean) value);
        } else {
            // Null for id 7 clears the model, and a value of the wrong type throws at the cast.
            if (7 != variableId) return false;
            this.setModel((GameViewModel) value);
        }
        return true;
    }

    /**
     * Bit 1 lies only in mask 25 among the apply masks, so the next pass recolors just the four
     * text views.
     */
    public final boolean onChangeFirst(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 4 lies only in mask 20, so this re-resolves the card strokes without reading or
     * re-registering any LiveData.
     */
    public final void setDarkMode(Boolean darkMode) {
        this.darkMode = darkMode;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        // Id 3 is notified to match setVariable.
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    /**
     * Bit 8 lies in masks 25 and 26 but not in 20. So a new model re-reads and re-registers both
     * LiveData values while the strokes stay as they are.
     */
    public final void setModel(GameViewModel gameViewModel) {
        this.model = gameViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Id 7 matches the model id handled in setVariable.
        notifyPropertyChanged(7);
        requestRebind();
    }
}

/*
 * Binds a GameViewModel's three LiveData values to a tooltip card and its text. setViewModel sets
 * bit 8 and requests a pass. Each pass reads the view model once, re-registers each LiveData in
 * its own observer slot, unboxes the current values and writes the card colour, text and text
 * colour. When a registered LiveData later changes, onFieldChange maps its slot to a dirty bit.
 * That bit makes the next pass reread and rewrite just that value along with its registration.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.adapter.BindingAdapters;

import app.game.ui.GameViewModel;
import co.welridor.wordtapgame.R;

/**
 * Binds a view model's textColor, title and card colour to one CardView and its TextView. Dirty bits: 1
 * textColor, 2 title, 4 card colour, 8 view model, 16 all.
 */
public final class OnboardingBalloonBindingImpl extends OnboardingBalloonBinding {
    /**
     * Filled once in the static block: the view with id tvTooltip goes into index 2 of the
     * three-entry mapped array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 16.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardView;

    static {
        sViewsWithIds.put(R.id.tvTooltip, 2);
    }

    public OnboardingBalloonBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    private OnboardingBalloonBindingImpl(View view, Object[] mappedBindings) {
        // Index 1 of the mapped array becomes textView and index 0 the CardView.
        super(null, view, (TextView) mappedBindings[1]);

        this.cardView = (CardView) mappedBindings[0];
        this.cardView.setTag(null);
        this.textView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapBindings(View view) {
        return ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot ids match the updateLiveDataRegistration calls: 0 textColor, 1 title, 2 card colour;
        // only a second argument of 0 marks anything dirty.
        if (localFieldId != 0) {
            if (localFieldId == 2) {
                // Local field 2 is the view model's card colour.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            // Slot 1 goes to the title handler. Any slot other than 0, 1 or 2 is ignored and
            // returns false.
            return localFieldId != 1 ? false : onChangeViewModelTitle(fieldId);
        }
        return onChangeViewModelTextColor(fieldId);
    }

    @Override
    public final void executeBindings() {
        long j;
        CharSequence stepText = null;
        int cardColor;
        int textColor;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, so a setViewModel during this pass only marks bit 8 for the next pass.
        GameViewModel vm = this.viewModel;
        // 31 covers all five bits; 25, 26 and 28 each add the view-model and full-refresh bits to
        // one value's bit, e.g. 25 = 16 | 8 | 1.
        if ((31L & j) != 0L) {
            if ((j & 25L) != 0L) {
                // A null view model or null value leaves textColor and card colour at 0 through
                // safeUnbox, and the title null.
                LiveData countData = vm != null ? vm.textColorUi : null;
                // Moves slot 0's observer to the current LiveData, or drops it when null. A later
                // value change then arrives as onFieldChange(0, 0, ...) and sets bit 1.
                updateLiveDataRegistration(0, countData);
                textColor = ViewDataBinding.safeUnbox(
                        countData != null ? (Integer) countData.getValue() : null
                );
            } else {
                textColor = 0;
            }
            if ((j & 26L) != 0L) {
                LiveData titleData = vm != null ? vm.tutorialTooltipTextUi : null;
                updateLiveDataRegistration(1, titleData);
                // The title is passed through as a CharSequence without unboxing, so a missing
                // value reaches setText as null.
                stepText = titleData != null ? (CharSequence) titleData.getValue() : null;
            }
            if ((j & 28L) != 0L) {
                LiveData cardStateData = vm != null ? vm.backgroundColorUi : null;
                updateLiveDataRegistration(2, cardStateData);
                cardColor = ViewDataBinding.safeUnbox(
                        cardStateData != null ? (Integer) cardStateData.getValue() : null
                );
            } else {
                cardColor = 0;
            }
        } else {
            cardColor = 0;
            textColor = 0;
        }
        if ((j & 28L) != 0L) {
            // Each write is guarded by the same mask as its read, so a 0 from a skipped branch is
            // never applied.
            BindingAdapters.bindCardBackgroundColor(this.cardView, cardColor);
        }
        // When title and textColor change together, bindTextColor runs after setText on the same TextView,
        // so its effect is applied last.
        if ((j & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, stepText);
        }
        if ((j & 25L) != 0L) {
            BindingAdapters.bindTextColor(this.textView, textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask, so the next pass rereads all three values and re-registers
            // their slots.
            this.mDirtyFlags = 16L;
        }
        // Posts the pass rather than running it here, so several setter calls before it runs share
        // one pass.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 7, the view model, is accepted; other ids return false.
        if (7 != variableId) {
            return false;
        }
        // A value that is not a GameViewModel throws ClassCastException from the cast.
        setViewModel((GameViewModel) value);
        return true;
    }

    @Override
    public final void setViewModel(GameViewModel gameViewModel) {
        this.viewModel = gameViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        // 7 is the view model's id, the same one setVariable accepts.
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Called for slot 1. Only a second argument of 0 sets bit 2 and reports the change as handled.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 0. Only a second argument of 0 sets bit 1 for the textColor rebind.
     */
    public final boolean onChangeViewModelTextColor(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}

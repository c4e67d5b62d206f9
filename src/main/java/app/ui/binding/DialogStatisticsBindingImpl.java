/*
 * Colors a statistics dialog from a GameViewModel: textColorUi goes to twenty-three text views and
 * backgroundColorUi to the root layout. The constructor fills a 38-slot array from tagged views
 * and the VIEW_INDEXES id map. It passes eighteen text views up to DialogStatisticsBinding, keeps
 * the root and five more views here, and ends in invalidateAll. setModel and the LiveData
 * callbacks OR bits into dirtyFlags under the lock and request a rebind. executeBindings swaps the
 * bits out, re-registers observers and reapplies only the view groups whose mask is hit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.adapter.BindingAdapters;

import app.game.ui.GameViewModel;
import co.welridor.wordtapgame.R;

/**
 * Binds GameViewModel colors onto a summary layout. Dirty bits: 1 means iconTint changed, 2 means
 * titleTextColor changed, 4 means the model was replaced, 8 means full invalidation. Text views
 * re-bind on mask 13 (1|4|8) and the root layout on mask 14 (2|4|8).
 */
public final class DialogStatisticsBindingImpl extends DialogStatisticsBinding {

    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * -1 marks every bit dirty until invalidateAll in the constructor narrows it to 8.
     */
    public long dirtyFlags = -1L;
    /**
     * The root and the five labels below are kept here. Together with the eighteen inherited
     * views, the labels make up the twenty-three views that receive the text color.
     */
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView playedLabel;
    public final TextView winPercentLabel;
    public final TextView currentStreakLabel;
    public final TextView bestStreakLabel;

    static {
        // Slots 24 to 37 hold views found by id. They follow the tagged slots 0 to 23.
        VIEW_INDEXES.put(R.id.ll_statistics, 24);
        VIEW_INDEXES.put(R.id.ll_guesses, 25);
        VIEW_INDEXES.put(R.id.ll_one_guess, 26);
        VIEW_INDEXES.put(R.id.v_one_guess, 27);
        VIEW_INDEXES.put(R.id.ll_two_guess, 28);
        VIEW_INDEXES.put(R.id.v_two_guess, 29);
        VIEW_INDEXES.put(R.id.ll_three_guess, 30);
        VIEW_INDEXES.put(R.id.v_three_guess, 31);
        VIEW_INDEXES.put(R.id.ll_four_guess, 32);
        VIEW_INDEXES.put(R.id.v_four_guess, 33);
        VIEW_INDEXES.put(R.id.ll_five_guess, 34);
        VIEW_INDEXES.put(R.id.v_five_guess, 35);
        VIEW_INDEXES.put(R.id.ll_six_guess, 36);
        VIEW_INDEXES.put(R.id.v_six_guess, 37);
    }

    public DialogStatisticsBindingImpl(View root) {
        // 38 must stay one more than the highest slot in VIEW_INDEXES, which is 37.
        this(root, ViewDataBinding.mapBindings(root, 38, null, VIEW_INDEXES));
    }

    /**
     * Slots 0, 1, 3, 5, 7 and 9 go to this class. The even slots 2 to 22 and the odd slots 11 to
     * 23 go to the superclass, and slots 24 to 37 come from VIEW_INDEXES.
     */
    private DialogStatisticsBindingImpl(View root, Object[] bindings) {
        // The superclass takes its eighteen text views straight from the slot array, so the order
        // must match its constructor parameters.
        super(null, root, (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[18], (TextView) bindings[16], (TextView) bindings[22], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[21], (TextView) bindings[23], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[20], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[4]);
        // Each cast throws ClassCastException if the layout has a different view type at that id.
        LinearLayout llFiveGuess = (LinearLayout) bindings[34];
        View vFourGuess = (View) bindings[33];
        View vFiveGuess = (View) bindings[35];
        View vOneGuess = (View) bindings[27];
        LinearLayout llGuesses = (LinearLayout) bindings[25];
        View vSixGuess = (View) bindings[37];
        LinearLayout llTwoGuess = (LinearLayout) bindings[28];
        LinearLayout llThreeGuess = (LinearLayout) bindings[30];
        View vTwoGuess = (View) bindings[29];
        LinearLayout llOneGuess = (LinearLayout) bindings[26];
        LinearLayout llFourGuess = (LinearLayout) bindings[32];
        View vThreeGuess = (View) bindings[31];
        LinearLayout llStatistics = (LinearLayout) bindings[24];
        LinearLayout llSixGuess = (LinearLayout) bindings[36];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view while the slot array was built.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.playedLabel = (TextView) bindings[3];
        this.playedLabel.setTag(null);
        this.winPercentLabel = (TextView) bindings[5];
        this.winPercentLabel.setTag(null);
        this.currentStreakLabel = (TextView) bindings[7];
        this.currentStreakLabel.setTag(null);
        this.bestStreakLabel = (TextView) bindings[9];
        this.bestStreakLabel.setTag(null);
        this.textView8.setTag(null);
        this.textView6.setTag(null);
        this.textView18.setTag(null);
        this.textView16.setTag(null);
        this.textView22.setTag(null);
        this.textView11.setTag(null);
        this.textView13.setTag(null);
        this.textView15.setTag(null);
        this.textView17.setTag(null);
        this.textView19.setTag(null);
        this.textView21.setTag(null);
        this.textView23.setTag(null);
        this.textView10.setTag(null);
        this.textView2.setTag(null);
        this.textView20.setTag(null);
        this.textView14.setTag(null);
        this.textView12.setTag(null);
        this.textView4.setTag(null);
        // setRootTag links the root view back to this binding.
        setRootTag(root);
        // Schedules the first bind so the views get colors even before a model is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock. A change that arrives mid-bind sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so both colors in a pass come from the same model.
        GameViewModel gameViewModel = this.model;
        // layoutColor stays 0 unless bit 2, 4 or 8 is set. textColor is likewise 0 unless bit 1, 4
        // or 8 is set.
        int layoutColor = 0;
        int textColor;
        // 15 is 1|2|4|8, every bit either mask can hit.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                // With no model, null is registered on slot 0, which drops any earlier observer
                // there. safeUnbox then yields 0 for a missing value.
                LiveData liveValue = gameViewModel != null ? gameViewModel.textColorUi : null;
                updateLiveDataRegistration(0, liveValue);
                textColor = safeUnbox(liveValue != null ? (Integer) liveValue.getValue() : null);
            } else {
                textColor = 0;
            }
            // Slot 1 carries backgroundColorUi, and its callback in onFieldChange sets bit 2.
            if ((dirtyFlags & 14) != 0) {
                LiveData liveValue = gameViewModel != null ? gameViewModel.backgroundColorUi : null;
                updateLiveDataRegistration(1, liveValue);
                layoutColor = safeUnbox(liveValue != null ? (Integer) liveValue.getValue() : null);
            }
        } else {
            textColor = 0;
        }
        // Example: dirty 1, a textColorUi change alone, passes 13 but not 14. So layoutColor stays
        // 0, this call is skipped, and the root keeps its color.
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.bindBackgroundColor(this.rootLayout, layoutColor);
        }
        // All twenty-three text views get one color, which is 0 when the model or its value is
        // missing.
        if ((dirtyFlags & 13) != 0) {
            BindingAdapters.bindTextColor(this.titleView, textColor);
            BindingAdapters.bindTextColor(this.playedLabel, textColor);
            BindingAdapters.bindTextColor(this.winPercentLabel, textColor);
            BindingAdapters.bindTextColor(this.currentStreakLabel, textColor);
            BindingAdapters.bindTextColor(this.bestStreakLabel, textColor);
            BindingAdapters.bindTextColor(this.textView8, textColor);
            BindingAdapters.bindTextColor(this.textView6, textColor);
            BindingAdapters.bindTextColor(this.textView18, textColor);
            BindingAdapters.bindTextColor(this.textView16, textColor);
            BindingAdapters.bindTextColor(this.textView22, textColor);
            BindingAdapters.bindTextColor(this.textView11, textColor);
            BindingAdapters.bindTextColor(this.textView13, textColor);
            BindingAdapters.bindTextColor(this.textView15, textColor);
            BindingAdapters.bindTextColor(this.textView17, textColor);
            BindingAdapters.bindTextColor(this.textView19, textColor);
            BindingAdapters.bindTextColor(this.textView21, textColor);
            BindingAdapters.bindTextColor(this.textView23, textColor);
            BindingAdapters.bindTextColor(this.textView10, textColor);
            BindingAdapters.bindTextColor(this.textView2, textColor);
            BindingAdapters.bindTextColor(this.textView20, textColor);
            BindingAdapters.bindTextColor(this.textView14, textColor);
            BindingAdapters.bindTextColor(this.textView12, textColor);
            BindingAdapters.bindTextColor(this.textView4, textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock makes a write from a setter or callback on another thread visible here.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 alone lies inside both masks 13 and 14, so it
            // already forces every view to re-bind.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 1 (backgroundColorUi) sets bit 2, and slot 0 (textColorUi) goes through
        // onChangeTextColor. Any other slot returns false without touching the flags.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            // A non-null object that is not a MutableLiveData throws ClassCastException here.
            MutableLiveData observed = (MutableLiveData) object;
            // Only fieldId 0 counts as a value change. Any other id returns false.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData observed = (MutableLiveData) object;
        return onChangeTextColor(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 7 is the model variable id. Any other id returns false and changes nothing.
        if (7 != variableId) {
            return false;
        }
        // A value of another type throws ClassCastException. Null is accepted and clears the
        // model.
        setModel((GameViewModel) value);
        return true;
    }

    @Override
    public final void setModel(GameViewModel gameViewModel) {
        // Bit 4 lies in both masks, so text and layout colors are both re-read from the new model.
        // Id 7 is notified to match setVariable.
        this.model = gameViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Sets bit 1, the bit executeBindings uses to re-read iconTint for the text colors.
     */
    public final boolean onChangeTextColor(int fieldId) {
        // Slot 0's callback lands here. Any fieldId but 0 leaves the flags unchanged and returns
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}

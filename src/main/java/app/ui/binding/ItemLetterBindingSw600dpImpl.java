/*
 * Turns six bound variables into a letter tile's look: card stroke width and colour, card
 * background, and the label's text and text colour. Each setter stores its value, ORs a low dirty
 * bit under the lock and requests a rebind. executeBindings takes and clears the flags, derives
 * each value only when one of its input bits is set, and writes only the views whose bits are set.
 * The background comes from a chain of state tests. Each test records its outcome as a high bit in
 * the local snapshot, so later steps read those bits instead of testing again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import co.welridor.wordtapgame.R;

/**
 * Binds selection, dark mode, revealed, state, colour-blind mode and text to a card and its label.
 * Dirty bits: 1 selected, 2 dark mode, 4 revealed, 8 state, 16 colour-blind, 32 text, 64 all.
 */
public final class ItemLetterBindingSw600dpImpl extends ItemLetterBinding {
    /**
     * Starts at -1 (every bit), but the constructor's invalidateAll replaces it with 64 before any
     * pass runs. Every read and write holds the lock on this.
     */
    public long mDirtyFlags = -1L;
    /**
     * Mapped index 1, the view whose stroke width, stroke colour and background this binding
     * writes.
     */
    public final MaterialCardView cardView;

    public ItemLetterBindingSw600dpImpl(View view) {
        this(view, mapBindings(view));
    }

    private ItemLetterBindingSw600dpImpl(View view, Object[] mappedBindings) {
        // Indices follow mapBindings' walk of the three bound views: 0 is the root
        // ConstraintLayout, 1 the card and 2 the label passed up as labelView.
        super(null, view, (TextView) mappedBindings[2]);

        labelView.setTag(null);
        ((ConstraintLayout) mappedBindings[0]).setTag(null);

        cardView = (MaterialCardView) mappedBindings[1];
        cardView.setTag(null);

        // Stores this binding on the root view. The three child tags are cleared first.
        setRootTag(view);
        // Sets flag 64 and requests the first pass, so every view is written once even before any
        // variable is set; unset variables unbox to false or 0.
        invalidateAll();
    }

    private static Object[] mapBindings(View view) {
        // 3 is the number of bound views in the array; no include layouts and no id table are
        // passed.
        return ViewDataBinding.mapBindings(view, 3, null, null);
    }

    @Override
    public final void executeBindings() {
        // Take and clear the flags under the lock, so a setter that runs during this pass marks
        // the next pass instead of being lost.
        long dirtySnapshot;
        synchronized (this) {
            dirtySnapshot = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Variables are copied once into locals after the flags are cleared, so this pass uses one
        // consistent set of values even if a setter runs meanwhile.
        Boolean selectedFlag = this.mSelectedState;
        Boolean darkModeFlag = this.mDarkMode;
        Boolean revealedFlag = this.mRevealed;
        Integer state = this.mStep;
        Boolean colorBlindFlag = this.mEnabledState;
        String text = this.mText;

        // The low bits mark changed variables; the higher bits record which side each condition took.
        float strokeWidthPx;
        // 65 = 64 | 1: stroke width is recomputed only for a selection change or a full refresh.
        if ((dirtySnapshot & 65L) != 0L) {
            // A null selection unboxes to false and gets the normal stroke.
            boolean isSelected = ViewDataBinding.safeUnbox(selectedFlag);
            if ((dirtySnapshot & 65L) != 0L) {
                dirtySnapshot |= isSelected ? 1048576L : 524288L;
            }
            // Example: selected true picks tileStrokeSelectedLarge and false picks
            // tileStrokeLarge. The result is written at the setStrokeWidth step only under the
            // same 65 mask.
            strokeWidthPx = isSelected
                    ? this.cardView.getResources().getDimension(R.dimen.tileStrokeSelectedLarge)
                    : this.cardView.getResources().getDimension(R.dimen.tileStrokeLarge);
        } else {
            strokeWidthPx = 0.0F;
        }

        boolean isDarkMode;
        int strokeColor;
        // 70 = 64 | 4 | 2: dark mode is read when revealed changes too, since the label color
        // depends on both.
        if ((dirtySnapshot & 70L) != 0L) {
            isDarkMode = ViewDataBinding.safeUnbox(darkModeFlag);
            if ((dirtySnapshot & 2097152L) != 0L) {
                dirtySnapshot |= isDarkMode ? 256L : 128L;
            }
            if ((dirtySnapshot & 66L) != 0L) {
                dirtySnapshot |= isDarkMode ? 1024L : 512L;
            }
            if ((dirtySnapshot & 70L) != 0L) {
                dirtySnapshot |= isDarkMode ? 16384L : 8192L;
            }
            if ((dirtySnapshot & 66L) != 0L) {
                // Only a dark-mode change or a full refresh (66) computes the stroke colour. A
                // revealed-only change leaves it 0, but the 66 test at the write step then skips
                // setStrokeColor, so the 0 never reaches the card.
                strokeColor = isDarkMode
                        ? ViewDataBinding.getColorFromResource(this.cardView, R.color.textDark)
                        : ViewDataBinding.getColorFromResource(this.cardView, R.color.textLight);
            } else {
                strokeColor = 0;
            }
        } else {
            strokeColor = 0;
            isDarkMode = false;
        }

        int stateValue;
        boolean isAbsent;
        // 90 = 64 | 16 | 8 | 2: the background depends on state, on colour-blind mode, and on dark mode
        // for states other than 0, 1 and 2.
        if ((dirtySnapshot & 90L) != 0L) {
            // safeUnbox turns a null state into 0, so null gets the state-0 background.
            stateValue = ViewDataBinding.safeUnbox(state);
            // This test splits state 0 (bit 4096) from every other state (bit 2048), including a
            // null state.
            isAbsent = stateValue == 0;
            if ((dirtySnapshot & 90L) != 0L) {
                dirtySnapshot |= isAbsent ? 4096L : 2048L;
            }
        } else {
            stateValue = 0;
            isAbsent = false;
        }

        boolean isPresent;
        // Bit 2048 means state is not 0, so only then is it tested for 1; bit 32768 likewise
        // means it is not 1.
        if ((dirtySnapshot & 2048L) != 0L) {
            // Reread because this block runs whenever bit 2048 is set. The value equals the one
            // unboxed just above.
            stateValue = ViewDataBinding.safeUnbox(state);
            isPresent = stateValue == 1;
            if ((dirtySnapshot & 2048L) != 0L) {
                dirtySnapshot |= isPresent ? 65536L : 32768L;
            }
        } else {
            isPresent = false;
        }

        boolean isCorrect;
        // Bit 2097152 then marks any state besides 0, 1 and 2.
        if ((dirtySnapshot & 32768L) != 0L) {
            // Bit 32768 is set only after the block above ran, so stateValue already holds the
            // unboxed state here.
            isCorrect = stateValue == 2;
            if ((dirtySnapshot & 32768L) != 0L) {
                dirtySnapshot |= isCorrect ? 4194304L : 2097152L;
            }
        } else {
            isCorrect = false;
        }

        int bgColor;
        if ((dirtySnapshot & 2097152L) != 0L) {
            // Dark mode is read again because a state-only change (bit 8) skips the earlier
            // dark-mode block. Example: state 5 in dark mode gives backgroundDark, and out of dark
            // mode gives backgroundLight.
            isDarkMode = ViewDataBinding.safeUnbox(darkModeFlag);
            if ((dirtySnapshot & 2097152L) != 0L) {
                dirtySnapshot |= isDarkMode ? 256L : 128L;
            }
            if ((dirtySnapshot & 66L) != 0L) {
                dirtySnapshot |= isDarkMode ? 1024L : 512L;
            }
            if ((dirtySnapshot & 70L) != 0L) {
                dirtySnapshot |= isDarkMode ? 16384L : 8192L;
            }
            bgColor = ViewDataBinding.getColorFromResource(this.cardView, isDarkMode ? R.color.backgroundDark : R.color.backgroundLight);
        } else {
            bgColor = 0;
        }

        int correctColor;
        // Bit 4194304 means state is 2; only then is colour-blind mode read, with null counting as
        // false.
        if ((dirtySnapshot & 4194304L) != 0L) {
            // Example: state 2 with colour-blind true gives tileCorrectColorBlind; with false or
            // null it gives tileCorrect.
            boolean isColorBlind = ViewDataBinding.safeUnbox(colorBlindFlag);
            if ((dirtySnapshot & 4194304L) != 0L) {
                dirtySnapshot |= isColorBlind ? 262144L : 131072L;
            }
            correctColor = ViewDataBinding.getColorFromResource(this.cardView, isColorBlind ? R.color.tileCorrectColorBlind : R.color.tileCorrect);
        } else {
            correctColor = 0;
        }

        // Each step may overwrite the one before, so the narrower state wins: for state 1 this
        // step zeroes the color and the next sets the present color. Moving this step after the next
        // would zero the present color.
        if ((dirtySnapshot & 32768L) != 0L) {
            // Trace for state 2: bits 2048, 32768 and 4194304 are set, so this step takes
            // correctColor and the next two keep it. Trace for state 0: only bit 4096 is set, so
            // this step and the next zero the color and the last sets tileAbsent.
            if (isCorrect) {
                bgColor = correctColor;
            }
        } else {
            bgColor = 0;
        }
        if ((dirtySnapshot & 2048L) != 0L) {
            if (isPresent) {
                bgColor = ViewDataBinding.getColorFromResource(this.cardView, R.color.tilePresent);
            }
        } else {
            bgColor = 0;
        }
        if ((dirtySnapshot & 90L) != 0L) {
            if (isAbsent) {
                bgColor = ViewDataBinding.getColorFromResource(this.cardView, R.color.tileAbsent);
            }
        } else {
            bgColor = 0;
        }

        int labelColor;
        // Bit 8192 means not dark mode; only then does revealed choose the label color.
        if ((dirtySnapshot & 8192L) != 0L) {
            // A null revealed counts as false, which gives textDark.
            boolean isRevealed = ViewDataBinding.safeUnbox(revealedFlag);
            if ((dirtySnapshot & 8192L) != 0L) {
                dirtySnapshot |= isRevealed ? 16777216L : 8388608L;
            }
            labelColor = isRevealed
                    ? ViewDataBinding.getColorFromResource(labelView, R.color.textLight)
                    : ViewDataBinding.getColorFromResource(labelView, R.color.textDark);
        } else {
            labelColor = 0;
        }

        // Dark mode overrides revealed for the label color.
        int labelFinal = (dirtySnapshot & 70L) != 0L
                ? isDarkMode ? ViewDataBinding.getColorFromResource(labelView, R.color.textDark) : labelColor
                : 0;

        // Example: dark mode false with revealed true gives textLight, and with revealed false
        // gives textDark. Dark mode true gives textDark either way.
        if ((dirtySnapshot & 70L) != 0L) {
            labelView.setTextColor(labelFinal);
        }
        if ((dirtySnapshot & 96L) != 0L) {
            // 96 = 64 | 32, so text is written only for a text change or a full refresh. A null
            // text is passed on as is.
            TextViewBindingAdapter.setText(labelView, text);
        }
        if ((dirtySnapshot & 66L) != 0L) {
            this.cardView.setStrokeColor(strokeColor);
        }
        if ((dirtySnapshot & 65L) != 0L) {
            // getDimension returns pixels as a float; the int cast truncates, so 2.75 becomes 2.
            this.cardView.setStrokeWidth((int) strokeWidthPx);
        }
        if ((dirtySnapshot & 90L) != 0L) {
            // Written only under the same 90 mask that produced bgColor, so a 0 left by a skipped
            // branch is never applied.
            this.cardView.setCardBackgroundColor(bgColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter until the next executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is in every mask executeBindings tests, so the next pass updates every view.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Ids set bits: 5 selected 1, 3 dark mode 2, 4 revealed 4, 1 state 8, 2 colour-blind
        // 16, 6 text 32. Unknown ids return false; a value of the wrong type throws
        // ClassCastException.
        if (5 == variableId) {
            // Selection is handled inline rather than through a setter, with the same three steps
            // the setters use: store, set bit 1, notify and rebind.
            mSelectedState = (Boolean) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else if (3 == variableId) {
            setDarkMode((Boolean) value);
        } else if (4 == variableId) {
            setRevealed((Boolean) value);
        } else if (1 == variableId) {
            setState((Integer) value);
        } else if (2 == variableId) {
            setColorBlind((Boolean) value);
        } else if (6 == variableId) {
            setText((String) value);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * State 0, 1 and 2 each pick a background, 2 also by colour-blind mode; any other value falls
     * back to the dark-mode color.
     */
    public final void setState(Integer state) {
        // Stored in mStep, which executeBindings reads as the state.
        this.mStep = state;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    public final void setColorBlind(Boolean colorBlind) {
        this.mEnabledState = colorBlind;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    public final void setDarkMode(Boolean darkMode) {
        this.mDarkMode = darkMode;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    public final void setRevealed(Boolean revealed) {
        this.mRevealed = revealed;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    public final void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}

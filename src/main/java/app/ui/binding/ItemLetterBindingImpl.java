/*
 * Styles one letter tile from six plain fields: the card's stroke width and colour, its
 * background, and the letter's colour and text. Each setter, or setVariable, stores a value, ORs
 * its bit into mDirtyFlags and requests a rebind. executeBindings copies and clears the flags,
 * then decides each colour through a chain of branch bits added to its local copy, and applies
 * only the properties whose masks match. The state value picks the background: 0, 1 and 2 have
 * fixed colours, with 2 also depending on the colour-blind flag, and other values fall back to the
 * dark-mode choice.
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
 * Styles a card from six plain variables. Nothing is observed, so each change arrives through a
 * setter that marks its bit: 0 selected, 1 dark mode, 2 revealed, 3 state, 4 colour-blind, 5 text, 6 full
 * rebind.
 */
public final class ItemLetterBindingImpl extends ItemLetterBinding {
    /**
     * Takes the stroke width (bits 0, 6), the stroke colour (bits 1, 6) and the background (bits
     * 1, 3, 4, 6).
     */
    public final MaterialCardView cardView;
    /**
     * Takes the text (bits 5, 6) and the text colour (bits 1, 2, 6).
     */
    public final TextView letterText;

    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with bit 6 alone
     * before any pass.
     */
    public long mDirtyFlags = -1L;

    public ItemLetterBindingImpl(View root) {
        // Three slots: the root layout at 0, the card at 1 and the letter text at 2. There are no
        // includes or id-mapped views.
        this(root, ViewDataBinding.mapBindings(root, 3, null, null));
    }

    private ItemLetterBindingImpl(View root, Object[] bindings) {
        // Passes null for labelView; this class binds through its own letterText.
        super(null, root, null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        cardView = (MaterialCardView) bindings[1];
        cardView.setTag(null);
        letterText = (TextView) bindings[2];
        letterText.setTag(null);
        setRootTag(root);
        // Called last, so the first pass finds cardView and letterText assigned.
        invalidateAll();
    }

    /**
     * Bits 7-24 are set only on the local copy, to carry branch results between blocks (e.g. bit
     * 15 for a nonzero state). They never reach mDirtyFlags and must not overlap bits 0-6.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        float strokeWidth = 0.0f;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so one pass uses one set of values even if a setter runs
        // during it.
        Boolean selectedState = mSelectedState;
        Boolean darkModeState = mDarkMode;
        Boolean revealedState = mRevealed;
        Integer letterState = mStep;
        Boolean colorBlindState = mEnabledState;
        String text = mText;
        int cardBackgroundColor = 0;

        // Stroke width follows the selected state alone. The float dimension is truncated when
        // applied, e.g. 2.75 px becomes 2.
        if ((dirtyFlags & 0x41L) != 0) {
            // Example: selected true sets local bit 24 and uses tileStrokeSelected; false or null
            // sets bit 23 and uses tileStroke.
            boolean selected = ViewDataBinding.safeUnbox(selectedState);
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= selected ? (1L << 24) : (1L << 23);
            }
            strokeWidth = selected
                    ? cardView.getResources().getDimension(R.dimen.tileStrokeSelected)
                    : cardView.getResources().getDimension(R.dimen.tileStroke);
        }

        int strokeColor = 0;
        boolean darkMode = false;
        // Mask 0x46 is bits 1, 2 and 6. darkMode feeds both the stroke colour and the text colour,
        // so it is read whenever either may change.
        if ((dirtyFlags & 0x46L) != 0) {
            // A null dark-mode flag unboxes to false. Bits 11 and 12 record the result for the
            // text color.
            darkMode = ViewDataBinding.safeUnbox(darkModeState);
            if ((dirtyFlags & 0x200000L) != 0) {
                if (darkMode) {
                    dirtyFlags |= (1L << 8);
                } else {
                    dirtyFlags |= (1L << 7);
                }
            }
            // Of the outcome bits set here, bit 11 (not dark mode) is the one read later, where it
            // gates the revealed test.
            if ((dirtyFlags & 0x42L) != 0) {
                if (darkMode) {
                    dirtyFlags |= (1L << 10);
                } else {
                    dirtyFlags |= (1L << 9);
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if (darkMode) {
                    dirtyFlags |= (1L << 12);
                } else {
                    dirtyFlags |= (1L << 11);
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                // strokeColor holds the stroke color applied below.
                strokeColor = darkMode
                        ? ViewDataBinding.getColorFromResource(cardView, R.color.textDark)
                        : ViewDataBinding.getColorFromResource(cardView, R.color.textLight);
            }
        }

        // The card background depends on the state: 0, 1, 2, or any other value (then on dark mode).
        int stateValue = 0;
        boolean isAbsent = false;
        // A null state unboxes to 0 and gets the zero color.
        if ((dirtyFlags & 0x5aL) != 0) {
            // Mask 0x5a is bits 1, 3, 4 and 6: dark mode, state, colour-blind flag and full
            // rebind, which are all the inputs of the background.
            stateValue = ViewDataBinding.safeUnbox(letterState);
            isAbsent = (stateValue == 0);
            if ((dirtyFlags & 0x5aL) != 0) {
                // Bit 16 marks state 0. Bit 15 marks any other state and opens the test for 1.
                dirtyFlags |= isAbsent ? (1L << 16) : (1L << 15);
            }
        }

        boolean isPresent = false;
        // Example: setState(1) alone gives 0x8. 0x5a matches, state 1 is nonzero so bit 15 opens
        // this block, isPresent is true, and the card gets tilePresent.
        if ((dirtyFlags & 0x8000L) != 0) {
            stateValue = ViewDataBinding.safeUnbox(letterState);
            isPresent = (stateValue == 1);
            if ((dirtyFlags & 0x8000L) != 0) {
                // Bit 18 marks state 1. Bit 17 marks a state other than 0 or 1 and opens the test
                // for 2.
                dirtyFlags |= isPresent ? (1L << 18) : (1L << 17);
            }
        }

        boolean isCorrect = false;
        if ((dirtyFlags & 0x20000L) != 0) {
            // stateValue was already unboxed above, so it is compared as it is.
            isCorrect = (stateValue == 2);
            if ((dirtyFlags & 0x20000L) != 0) {
                // Bit 22 marks state 2 and opens the colour-blind choice. Bit 21 marks any other
                // state and opens the dark-mode fallback.
                dirtyFlags |= isCorrect ? (1L << 22) : (1L << 21);
            }
        }

        // Reached only for states other than 0, 1 and 2; for those states the dark-mode flag picks
        // the color.
        if ((dirtyFlags & 0x200000L) != 0) {
            darkMode = ViewDataBinding.safeUnbox(darkModeState);
            if ((dirtyFlags & 0x200000L) != 0) {
                if (darkMode) {
                    dirtyFlags |= (1L << 8);
                } else {
                    dirtyFlags |= (1L << 7);
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (darkMode) {
                    dirtyFlags |= (1L << 10);
                } else {
                    dirtyFlags |= (1L << 9);
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if (darkMode) {
                    dirtyFlags |= (1L << 12);
                } else {
                    dirtyFlags |= (1L << 11);
                }
            }
            // This fallback colour survives the three folds below only when the state is not 0, 1
            // or 2.
            cardBackgroundColor = darkMode
                    ? ViewDataBinding.getColorFromResource(cardView, R.color.backgroundDark)
                    : ViewDataBinding.getColorFromResource(cardView, R.color.backgroundLight);
        }

        int correctColor = 0;
        // A state of 2 takes its color from mEnabledState, set through setColorBlind, not from
        // the dark-mode flag.
        if ((dirtyFlags & 0x400000L) != 0) {
            // Mask 0x400000 is bit 22, so the colour-blind flag is read only when the state is 2.
            boolean colorBlind = ViewDataBinding.safeUnbox(colorBlindState);
            if ((dirtyFlags & 0x400000L) != 0) {
                dirtyFlags |= colorBlind ? (1L << 20) : (1L << 19);
            }
            // A null colour-blind flag unboxes to false and picks tileCorrect.
            correctColor = ViewDataBinding.getColorFromResource(cardView,
                    colorBlind ? R.color.tileCorrectColorBlind : R.color.tileCorrect);
        }

        // The results fold from the innermost test outward (state 2, then 1, then 0), so the outer
        // test wins. For example, state 5 and not dark mode keeps the color picked for other
        // states.
        if ((dirtyFlags & 0x20000L) != 0) {
            // Example: state 2 with the colour-blind flag true gives tileCorrectColorBlind here.
            // The two tests below keep it, since isPresent and isAbsent are false.
            cardBackgroundColor = isCorrect ? correctColor : cardBackgroundColor;
        } else {
            // Reached for states 0 and 1, or when the background is not recomputed. The zero is
            // then replaced below or never applied.
            cardBackgroundColor = 0;
        }

        if ((dirtyFlags & 0x8000L) != 0) {
            cardBackgroundColor = isPresent
                    ? ViewDataBinding.getColorFromResource(cardView, R.color.tilePresent)
                    : cardBackgroundColor;
        } else {
            // Reached for state 0, or when the background is not recomputed. For state 0 the next
            // test replaces it with tileAbsent.
            cardBackgroundColor = 0;
        }

        if ((dirtyFlags & 0x5aL) != 0) {
            cardBackgroundColor = isAbsent
                    ? ViewDataBinding.getColorFromResource(cardView, R.color.tileAbsent)
                    : cardBackgroundColor;
        } else {
            // Reached only when mask 0x5a is clear, and then the background is not applied either.
            cardBackgroundColor = 0;
        }

        int textColor = 0;
        // The revealed flag counts only when not in dark mode, since bit 11 is set only then. Dark-mode
        // text below uses the same resource as the dark-mode stroke.
        if ((dirtyFlags & 0x800L) != 0) {
            boolean revealed = ViewDataBinding.safeUnbox(revealedState);
            if ((dirtyFlags & 0x800L) != 0) {
                // Example: outside dark mode, revealed true sets bit 14 and gives textLight; false
                // or null gives textDark.
                dirtyFlags |= revealed ? (1L << 14) : (1L << 13);
            }
            textColor = revealed
                    ? ViewDataBinding.getColorFromResource(letterText, R.color.textLight)
                    : ViewDataBinding.getColorFromResource(letterText, R.color.textDark);
        }

        // In dark mode the letter is textDark whatever the revealed flag is. Otherwise the colour
        // chosen above is kept.
        if ((dirtyFlags & 0x46L) != 0) {
            textColor = darkMode
                    ? ViewDataBinding.getColorFromResource(letterText, R.color.textDark)
                    : textColor;
        }

        if ((dirtyFlags & 0x42L) != 0) {
            // The stroke colour follows dark mode alone, so a change to the revealed flag (bit 2)
            // leaves it as it is.
            cardView.setStrokeColor(strokeColor);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            cardView.setStrokeWidth((int) strokeWidth);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            // A change to the selected or revealed flag does not recolour the background, since
            // bits 0 and 2 are outside 0x5a.
            cardView.setCardBackgroundColor(cardBackgroundColor);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // The text colour is not rebound when only the state changes, since bit 3 is outside
            // 0x46.
            letterText.setTextColor(textColor);
        }

        // The text is rebound only on bit 5 or bit 6.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(letterText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags count; it has no included binding to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 6 is in every mask of executeBindings, so setting it alone rebinds everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = (1L << 6);
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Ids 5 and 2 are separate. 5 stores mSelectedState for the stroke width; 2 goes through
     * setColorBlind into mEnabledState for the state-2 color. A value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean processed = false;
        if (5 == variableId) {
            // Handled inline with the same steps a setter takes: store the value, set bit 0,
            // notify id 5 and request a rebind.
            mSelectedState = variable != null ? (Boolean) variable : null;
            synchronized (this) {
                mDirtyFlags |= (1L << 0);
            }
            notifyPropertyChanged(5);
            requestRebind();
            processed = true;
        } else if (3 == variableId) {
            setDarkMode(variable != null ? (Boolean) variable : null);
            processed = true;
        } else if (4 == variableId) {
            setRevealed(variable != null ? (Boolean) variable : null);
            processed = true;
        } else if (1 == variableId) {
            setState(variable != null ? (Integer) variable : null);
            processed = true;
        } else if (2 == variableId) {
            setColorBlind(variable != null ? (Boolean) variable : null);
            processed = true;
        } else if (6 == variableId) {
            // A plain cast passes null through, so no null test is needed.
            setText((String) variable);
            processed = true;
        }
        // False tells the caller that this id names no variable of this layout.
        return processed;
    }

    /**
     * Bit 3 is only in mask 0x5a, so only the background is recomputed.
     */
    public final void setState(Integer state) {
        mStep = state;
        synchronized (this) {
            mDirtyFlags |= (1L << 3);
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Bit 4 is also only in 0x5a, and the flag matters only once the state is 2.
     */
    public final void setColorBlind(Boolean colorBlind) {
        mEnabledState = colorBlind;
        synchronized (this) {
            mDirtyFlags |= (1L << 4);
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Bit 1 is in 0x42, 0x46 and 0x5a, so the stroke colour, text colour and background are all
     * recomputed.
     */
    public final void setDarkMode(Boolean darkMode) {
        mDarkMode = darkMode;
        synchronized (this) {
            mDirtyFlags |= (1L << 1);
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Bit 2 is only in 0x46, so only the text colour is recomputed.
     */
    public final void setRevealed(Boolean revealed) {
        mRevealed = revealed;
        synchronized (this) {
            mDirtyFlags |= (1L << 2);
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * Bit 5 is only in 0x60, which rebinds the text and nothing else.
     */
    public final void setText(String text) {
        mText = text;
        synchronized (this) {
            mDirtyFlags |= (1L << 5);
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}

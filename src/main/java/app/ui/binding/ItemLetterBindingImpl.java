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
 * setter that marks its bit: 0 selected, 1 disabled, 2 checked, 3 count, 4 enabled, 5 text, 6 full
 * rebind.
 */
public final class ItemLetterBindingImpl extends ItemLetterBinding {
    public final MaterialCardView cardView;
    public final TextView statusText;

    public long mDirtyFlags = -1L;

    public ItemLetterBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, null));
    }

    private ItemLetterBindingImpl(View root, Object[] bindings) {
        super(null, root, null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        cardView = (MaterialCardView) bindings[1];
        cardView.setTag(null);
        statusText = (TextView) bindings[2];
        statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits 7-24 are set only on the local copy, to carry branch results between blocks (e.g. bit
     * 15 for a nonzero count). They never reach mDirtyFlags and must not overlap bits 0-6.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        float cardCornerRadius = 0.0f;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selectedState = mSelectedState;
        Boolean disabledState = mDisabledState;
        Boolean highlightState = mCheckedState;
        Integer letterCount = mStep;
        Boolean enabledState = mEnabledState;
        String textValue2 = mText;
        int cardBackgroundColor = 0;

        // Stroke width follows the selected state alone. The float dimension is truncated when
        // applied, e.g. 2.75 px becomes 2.
        if ((dirtyFlags & 0x41L) != 0) {
            boolean selected = ViewDataBinding.safeUnbox(selectedState);
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= selected ? (1L << 24) : (1L << 23);
            }
            cardCornerRadius = selected
                    ? cardView.getResources().getDimension(R.dimen.tileStrokeSelected)
                    : cardView.getResources().getDimension(R.dimen.tileStroke);
        }

        int cornerRadius = 0;
        boolean disabled = false;
        if ((dirtyFlags & 0x46L) != 0) {
            // A null disabled state unboxes to false. Bits 11 and 12 record the result for the
            // text color.
            disabled = ViewDataBinding.safeUnbox(disabledState);
            if ((dirtyFlags & 0x200000L) != 0) {
                if (disabled) {
                    dirtyFlags |= (1L << 8);
                } else {
                    dirtyFlags |= (1L << 7);
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (disabled) {
                    dirtyFlags |= (1L << 10);
                } else {
                    dirtyFlags |= (1L << 9);
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if (disabled) {
                    dirtyFlags |= (1L << 12);
                } else {
                    dirtyFlags |= (1L << 11);
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                // cornerRadius holds the stroke color applied below.
                cornerRadius = disabled
                        ? ViewDataBinding.getColorFromResource(cardView, R.color.textDark)
                        : ViewDataBinding.getColorFromResource(cardView, R.color.textLight);
            }
        }

        // The card background depends on the count: 0, 1, 2, or any other value (then on the disabled state).
        int letterCountValue = 0;
        boolean letterCountZero = false;
        // A null count unboxes to 0 and gets the zero color.
        if ((dirtyFlags & 0x5aL) != 0) {
            letterCountValue = ViewDataBinding.safeUnbox(letterCount);
            letterCountZero = (letterCountValue == 0);
            if ((dirtyFlags & 0x5aL) != 0) {
                dirtyFlags |= letterCountZero ? (1L << 16) : (1L << 15);
            }
        }

        boolean letterCountOne = false;
        if ((dirtyFlags & 0x8000L) != 0) {
            letterCountValue = ViewDataBinding.safeUnbox(letterCount);
            letterCountOne = (letterCountValue == 1);
            if ((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= letterCountOne ? (1L << 18) : (1L << 17);
            }
        }

        boolean letterCountTwo = false;
        if ((dirtyFlags & 0x20000L) != 0) {
            letterCountTwo = (letterCountValue == 2);
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= letterCountTwo ? (1L << 22) : (1L << 21);
            }
        }

        // Reached only for counts other than 0, 1 and 2; for those counts the disabled state picks
        // the color.
        if ((dirtyFlags & 0x200000L) != 0) {
            disabled = ViewDataBinding.safeUnbox(disabledState);
            if ((dirtyFlags & 0x200000L) != 0) {
                if (disabled) {
                    dirtyFlags |= (1L << 8);
                } else {
                    dirtyFlags |= (1L << 7);
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (disabled) {
                    dirtyFlags |= (1L << 10);
                } else {
                    dirtyFlags |= (1L << 9);
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if (disabled) {
                    dirtyFlags |= (1L << 12);
                } else {
                    dirtyFlags |= (1L << 11);
                }
            }
            cardBackgroundColor = disabled
                    ? ViewDataBinding.getColorFromResource(cardView, R.color.backgroundDark)
                    : ViewDataBinding.getColorFromResource(cardView, R.color.backgroundLight);
        }

        int enabledCardColor = 0;
        // A count of 2 takes its color from mEnabledState, set through setSelectedFlag, not from
        // the disabled state.
        if ((dirtyFlags & 0x400000L) != 0) {
            boolean enabled = ViewDataBinding.safeUnbox(enabledState);
            if ((dirtyFlags & 0x400000L) != 0) {
                dirtyFlags |= enabled ? (1L << 20) : (1L << 19);
            }
            enabledCardColor = ViewDataBinding.getColorFromResource(cardView,
                    enabled ? R.color.tileCorrectColorBlind : R.color.tileCorrect);
        }

        // The results fold from the innermost test outward (count 2, then 1, then 0), so the outer
        // test wins. For example, count 5 and not disabled keeps the color picked for other
        // counts.
        if ((dirtyFlags & 0x20000L) != 0) {
            cardBackgroundColor = letterCountTwo ? enabledCardColor : cardBackgroundColor;
        } else {
            cardBackgroundColor = 0;
        }

        if ((dirtyFlags & 0x8000L) != 0) {
            cardBackgroundColor = letterCountOne
                    ? ViewDataBinding.getColorFromResource(cardView, R.color.tilePresent)
                    : cardBackgroundColor;
        } else {
            cardBackgroundColor = 0;
        }

        if ((dirtyFlags & 0x5aL) != 0) {
            cardBackgroundColor = letterCountZero
                    ? ViewDataBinding.getColorFromResource(cardView, R.color.tileAbsent)
                    : cardBackgroundColor;
        } else {
            cardBackgroundColor = 0;
        }

        int textColor = 0;
        // The checked state counts only when not disabled, since bit 11 is set only then. Disabled
        // text below uses the same resource as the disabled stroke.
        if ((dirtyFlags & 0x800L) != 0) {
            boolean unchecked = ViewDataBinding.safeUnbox(highlightState);
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= unchecked ? (1L << 14) : (1L << 13);
            }
            textColor = unchecked
                    ? ViewDataBinding.getColorFromResource(statusText, R.color.textLight)
                    : ViewDataBinding.getColorFromResource(statusText, R.color.textDark);
        }

        if ((dirtyFlags & 0x46L) != 0) {
            textColor = disabled
                    ? ViewDataBinding.getColorFromResource(statusText, R.color.textDark)
                    : textColor;
        }

        if ((dirtyFlags & 0x42L) != 0) {
            cardView.setStrokeColor(cornerRadius);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            cardView.setStrokeWidth((int) cardCornerRadius);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            cardView.setCardBackgroundColor(cardBackgroundColor);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            statusText.setTextColor(textColor);
        }

        // The text is rebound only on bit 5 or bit 6.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(statusText, textValue2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
     * setSelectedFlag into mEnabledState for the count-2 color. A value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean processed = false;
        if (5 == variableId) {
            mSelectedState = variable != null ? (Boolean) variable : null;
            synchronized (this) {
                mDirtyFlags |= (1L << 0);
            }
            notifyPropertyChanged(5);
            requestRebind();
            processed = true;
        } else if (3 == variableId) {
            setDisabledState(variable != null ? (Boolean) variable : null);
            processed = true;
        } else if (4 == variableId) {
            setCheckedState(variable != null ? (Boolean) variable : null);
            processed = true;
        } else if (1 == variableId) {
            setCount(variable != null ? (Integer) variable : null);
            processed = true;
        } else if (2 == variableId) {
            setSelectedFlag(variable != null ? (Boolean) variable : null);
            processed = true;
        } else if (6 == variableId) {
            setText((String) variable);
            processed = true;
        }
        return processed;
    }

    public final void setCount(Integer count) {
        mStep = count;
        synchronized (this) {
            mDirtyFlags |= (1L << 3);
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    public final void setSelectedFlag(Boolean selectedFlag) {
        mEnabledState = selectedFlag;
        synchronized (this) {
            mDirtyFlags |= (1L << 4);
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    public final void setDisabledState(Boolean disabled) {
        mDisabledState = disabled;
        synchronized (this) {
            mDirtyFlags |= (1L << 1);
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    public final void setCheckedState(Boolean checked) {
        mCheckedState = checked;
        synchronized (this) {
            mDirtyFlags |= (1L << 2);
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    public final void setText(String text) {
        mText = text;
        synchronized (this) {
            mDirtyFlags |= (1L << 5);
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}

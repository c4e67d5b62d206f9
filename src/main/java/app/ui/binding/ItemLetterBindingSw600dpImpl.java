package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import co.welridor.wordtapgame.R;

/**
 * Binds selection, checked, highlighted, status, mEnabledState and title to a card and its label.
 * Dirty bits: 1 selected, 2 checked, 4 highlighted, 8 status, 16 mEnabledState, 32 title, 64 all.
 */
public final class ItemLetterBindingSw600dpImpl extends ItemLetterBinding {
    public long mDirtyFlags = -1L;
    public final MaterialCardView cardView;

    public ItemLetterBindingSw600dpImpl(View view) {
        this(view, mapBindings(view));
    }

    private ItemLetterBindingSw600dpImpl(View view, Object[] mappedBindings) {
        super(null, view, (TextView) mappedBindings[2]);

        labelView.setTag(null);
        ((ConstraintLayout) mappedBindings[0]).setTag(null);

        cardView = (MaterialCardView) mappedBindings[1];
        cardView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapBindings(View view) {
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

        Boolean selectedFlag = this.mSelectedState;
        Boolean checkedFlag = this.mCheckedState;
        Boolean highlightedFlag = this.mDisabledState;
        Integer status = this.mStep;
        Boolean enabledFlag = this.mEnabledState;
        String title = this.mText;

        // The low bits mark changed variables; the higher bits record which side each condition took.
        float strokeWidthPx;
        // 65 = 64 | 1: stroke width is recomputed only for a selection change or a full refresh.
        if ((dirtySnapshot & 65L) != 0L) {
            boolean isSelected = ViewDataBinding.safeUnbox(selectedFlag);
            if ((dirtySnapshot & 65L) != 0L) {
                dirtySnapshot |= isSelected ? 1048576L : 524288L;
            }
            strokeWidthPx = isSelected
                    ? this.cardView.getResources().getDimension(R.dimen.tileStrokeSelectedLarge)
                    : this.cardView.getResources().getDimension(R.dimen.tileStrokeLarge);
        } else {
            strokeWidthPx = 0.0F;
        }

        boolean isChecked;
        int strokeColor;
        // 70 = 64 | 4 | 2: checked is read when highlighted changes too, since the label color
        // depends on both.
        if ((dirtySnapshot & 70L) != 0L) {
            isChecked = ViewDataBinding.safeUnbox(checkedFlag);
            if ((dirtySnapshot & 2097152L) != 0L) {
                dirtySnapshot |= isChecked ? 256L : 128L;
            }
            if ((dirtySnapshot & 66L) != 0L) {
                dirtySnapshot |= isChecked ? 1024L : 512L;
            }
            if ((dirtySnapshot & 70L) != 0L) {
                dirtySnapshot |= isChecked ? 16384L : 8192L;
            }
            if ((dirtySnapshot & 66L) != 0L) {
                strokeColor = isChecked
                        ? ViewDataBinding.getColorFromResource(this.cardView, R.color.textDark)
                        : ViewDataBinding.getColorFromResource(this.cardView, R.color.textLight);
            } else {
                strokeColor = 0;
            }
        } else {
            strokeColor = 0;
            isChecked = false;
        }

        int statusValue;
        boolean isEnabled;
        // 90 = 64 | 16 | 8 | 2: the background depends on status, on mEnabledState, and on checked
        // for statuses other than 0, 1 and 2.
        if ((dirtySnapshot & 90L) != 0L) {
            // safeUnbox turns a null status into 0, so null gets the status-0 background.
            statusValue = ViewDataBinding.safeUnbox(status);
            isEnabled = statusValue == 0;
            if ((dirtySnapshot & 90L) != 0L) {
                dirtySnapshot |= isEnabled ? 4096L : 2048L;
            }
        } else {
            statusValue = 0;
            isEnabled = false;
        }

        boolean isError;
        // Bit 2048 means status is not 0, so only then is it tested for 1; bit 32768 likewise
        // means it is not 1.
        if ((dirtySnapshot & 2048L) != 0L) {
            statusValue = ViewDataBinding.safeUnbox(status);
            isError = statusValue == 1;
            if ((dirtySnapshot & 2048L) != 0L) {
                dirtySnapshot |= isError ? 65536L : 32768L;
            }
        } else {
            isError = false;
        }

        boolean isSuccess;
        // Bit 2097152 then marks any status besides 0, 1 and 2.
        if ((dirtySnapshot & 32768L) != 0L) {
            isSuccess = statusValue == 2;
            if ((dirtySnapshot & 32768L) != 0L) {
                dirtySnapshot |= isSuccess ? 4194304L : 2097152L;
            }
        } else {
            isSuccess = false;
        }

        int bgColor;
        if ((dirtySnapshot & 2097152L) != 0L) {
            isChecked = ViewDataBinding.safeUnbox(checkedFlag);
            if ((dirtySnapshot & 2097152L) != 0L) {
                dirtySnapshot |= isChecked ? 256L : 128L;
            }
            if ((dirtySnapshot & 66L) != 0L) {
                dirtySnapshot |= isChecked ? 1024L : 512L;
            }
            if ((dirtySnapshot & 70L) != 0L) {
                dirtySnapshot |= isChecked ? 16384L : 8192L;
            }
            bgColor = ViewDataBinding.getColorFromResource(this.cardView, isChecked ? R.color.backgroundDark : R.color.backgroundLight);
        } else {
            bgColor = 0;
        }

        int successColor;
        // Bit 4194304 means status is 2; only then is mEnabledState read, with null counting as
        // false.
        if ((dirtySnapshot & 4194304L) != 0L) {
            boolean isEnabledState = ViewDataBinding.safeUnbox(enabledFlag);
            if ((dirtySnapshot & 4194304L) != 0L) {
                dirtySnapshot |= isEnabledState ? 262144L : 131072L;
            }
            successColor = ViewDataBinding.getColorFromResource(this.cardView, isEnabledState ? R.color.tileCorrectColorBlind : R.color.tileCorrect);
        } else {
            successColor = 0;
        }

        // Each step may overwrite the one before, so the narrower status wins: for status 1 this
        // step zeroes the color and the next sets the error color. Moving this step after the next
        // would zero the error color.
        if ((dirtySnapshot & 32768L) != 0L) {
            if (isSuccess) {
                bgColor = successColor;
            }
        } else {
            bgColor = 0;
        }
        if ((dirtySnapshot & 2048L) != 0L) {
            if (isError) {
                bgColor = ViewDataBinding.getColorFromResource(this.cardView, R.color.tilePresent);
            }
        } else {
            bgColor = 0;
        }
        if ((dirtySnapshot & 90L) != 0L) {
            if (isEnabled) {
                bgColor = ViewDataBinding.getColorFromResource(this.cardView, R.color.tileAbsent);
            }
        } else {
            bgColor = 0;
        }

        int labelColor;
        // Bit 8192 means unchecked; only then does highlighted choose the label color.
        if ((dirtySnapshot & 8192L) != 0L) {
            boolean isHighlighted = ViewDataBinding.safeUnbox(highlightedFlag);
            if ((dirtySnapshot & 8192L) != 0L) {
                dirtySnapshot |= isHighlighted ? 16777216L : 8388608L;
            }
            labelColor = isHighlighted
                    ? ViewDataBinding.getColorFromResource(labelView, R.color.textLight)
                    : ViewDataBinding.getColorFromResource(labelView, R.color.textDark);
        } else {
            labelColor = 0;
        }

        // Checked overrides highlighted for the label color.
        int labelFinal = (dirtySnapshot & 70L) != 0L
                ? isChecked ? ViewDataBinding.getColorFromResource(labelView, R.color.textDark) : labelColor
                : 0;

        if ((dirtySnapshot & 70L) != 0L) {
            labelView.setTextColor(labelFinal);
        }
        if ((dirtySnapshot & 96L) != 0L) {
            TextViewBindingAdapter.setText(labelView, title);
        }
        if ((dirtySnapshot & 66L) != 0L) {
            this.cardView.setStrokeColor(strokeColor);
        }
        if ((dirtySnapshot & 65L) != 0L) {
            MaterialCardView mcv = this.cardView;
            // getDimension returns pixels as a float; the int cast truncates, so 2.75 becomes 2.
            mcv.setStrokeWidth((int) strokeWidthPx);
        }
        if ((dirtySnapshot & 90L) != 0L) {
            this.cardView.setCardBackgroundColor(bgColor);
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
            // 64 is in every mask executeBindings tests, so the next pass updates every view.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Ids set bits: 5 selected 1, 3 checked 2, 4 highlighted 4, 1 status 8, 2 mEnabledState
        // 16, 6 title 32. Unknown ids return false; a value of the wrong type throws
        // ClassCastException.
        if (5 == variableId) {
            mSelectedState = (Boolean) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else if (3 == variableId) {
            setChecked((Boolean) value);
        } else if (4 == variableId) {
            setHighlighted((Boolean) value);
        } else if (1 == variableId) {
            setStatus((Integer) value);
        } else if (2 == variableId) {
            setExpanded((Boolean) value);
        } else if (6 == variableId) {
            setTitle((String) value);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Status 0, 1 and 2 each pick a background, 2 also by mEnabledState; any other value falls
     * back to the checked-based color.
     */
    public final void setStatus(Integer status) {
        this.mStep = status;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    public final void setExpanded(Boolean expanded) {
        this.mEnabledState = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    public final void setChecked(Boolean checked) {
        this.mCheckedState = checked;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    public final void setHighlighted(Boolean highlighted) {
        this.mDisabledState = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    public final void setTitle(String title) {
        this.mText = title;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}

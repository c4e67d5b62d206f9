/*
 * Holds the views and variable fields that ItemLetterBindingImpl binds. The subclass supplies the
 * setters, the dirty flags and the binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLetterBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextView labelView;
    /**
     * Each field keeps the last value given to its setter in ItemLetterBindingImpl, which reads
     * them all at the start of each pass.
     */
    public Boolean mRevealed;
    public Boolean mDarkMode;
    public Integer mStep;
    public String mText;
    public Boolean mSelectedState;
    public Boolean mEnabledState;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemLetterBinding(Object bindingComponent, View root, TextView labelView) {
        // No observed slots are reserved, so ItemLetterBindingImpl's onFieldChange always returns false.
        // labelView may be null.
        super(bindingComponent, root, 0);
        this.labelView = labelView;
    }
}

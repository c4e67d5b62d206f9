/*
 * Abstract base for the keyboard layout's binding. It holds the llBckspcClear row and a view model
 * field, and leaves setViewModel to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.game.ui.GameViewModel;

public abstract class KeyboardBinding extends ViewDataBinding {
    public final LinearLayout llBckspcClear;
    public GameViewModel viewModel;

    /**
     * ViewDataBinding gets 28 observable slots, so subclasses must register ids 0 to 27 only.
     */
    public KeyboardBinding(Object component, View root, LinearLayout llBckspcClear) {
        super(component, root, 28);
        // Bound once at construction; the final field cannot be rebound later.
        this.llBckspcClear = llBckspcClear;
    }

    public abstract void setViewModel(GameViewModel vm);
}

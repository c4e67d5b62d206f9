/*
 * Adds nothing of its own: slot mapping, colouring and click handling all come from
 * KeyboardBindingImpl.
 */
package binding;

import android.view.View;

/**
 * Binds the keyboard layout's sw600dp variant, which has the same slots as the default one.
 */
public final class KeyboardBindingSw600dpImpl extends KeyboardBindingImpl {
    public KeyboardBindingSw600dpImpl(View root) {
        super(root);
    }
}

package binding;

import android.view.View;

/**
 * Binds the keyboard layout's sw600dp variant, which has the same slots as the default one.
 */
public final class KeyboardLargeBinding extends KeyboardBinding {
    public KeyboardLargeBinding(View root) {
        super(root);
    }
}

/*
 * Closes the MaterialDialog it was built with when its view is clicked.
 */
package app.game.ui;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final MaterialDialog dialog;
    public final int action;

    public DismissDialogClickListener(MaterialDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Both branches do the same thing, so the action code has no effect and every value closes
        // the dialog.
        switch (action) {
            case 0 -> {
                MaterialDialog shownDialog = dialog;
                Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
                shownDialog.dismiss();
            }
            default -> {
                MaterialDialog shownDialog = dialog;
                Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
                shownDialog.dismiss();
            }
        }
    }
}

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
        switch (action) {
            case 0 -> {
                MaterialDialog $dialog = dialog;
                Intrinsics.checkNotNullParameter($dialog, "$dialog");
                $dialog.dismiss();
            }
            default -> {
                MaterialDialog $dialog2 = dialog;
                Intrinsics.checkNotNullParameter($dialog2, "$dialog");
                $dialog2.dismiss();
            }
        }
    }
}

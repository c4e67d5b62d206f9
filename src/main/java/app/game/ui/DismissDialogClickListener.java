package app.game.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final w0.b_2 dialog;
    public final int action;

    public DismissDialogClickListener(w0.b_2 dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0 -> {
                w0.b_2 $dialog = dialog;
                Intrinsics.checkNotNullParameter($dialog, "$dialog");
                $dialog.dismiss();
            }
            default -> {
                w0.b_2 $dialog2 = dialog;
                Intrinsics.checkNotNullParameter($dialog2, "$dialog");
                $dialog2.dismiss();
            }
        }
    }
}

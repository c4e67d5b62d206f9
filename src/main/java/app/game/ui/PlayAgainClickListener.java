package app.game.ui;

import android.view.View;

import app.ui.binding.RecyclerPanelBinding;

import co.welridor.wordtapgame.ui.game.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PlayAgainClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final w0.b_2 dialog;
    public final w0.b_2 otherDialog;

    public PlayAgainClickListener(MainFragment fragment, w0.b_2 dialog, w0.b_2 otherDialog) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.otherDialog = otherDialog;
    }

    @Override
    public final void onClick(android.view.View toggleBtn) {
        MainFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        w0.b_2 $dialog = dialog;
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        this$0.resetGame();
        this$0.getViewModel().startNewGame(true);
        RecyclerPanelBinding binding1 = this$0.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.rightPane.setVisibility(8);
        RecyclerPanelBinding binding2 = this$0.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.leftPane.setVisibility(0);
        $dialog.dismiss();
        w0.b_2 other = otherDialog;
        if (other != null) {
            other.dismiss();
        }
    }
}

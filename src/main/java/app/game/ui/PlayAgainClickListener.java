package app.game.ui;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import app.ui.binding.FragmentMainBinding;

import co.welridor.wordtapgame.ui.game.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PlayAgainClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final MaterialDialog dialog;
    public final MaterialDialog otherDialog;

    public PlayAgainClickListener(MainFragment fragment, MaterialDialog dialog, MaterialDialog otherDialog) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.otherDialog = otherDialog;
    }

    @Override
    public final void onClick(android.view.View toggleBtn) {
        MainFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MaterialDialog $dialog = dialog;
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        this$0.resetGame();
        this$0.getViewModel().startNewGame(true);
        FragmentMainBinding binding1 = this$0.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.rightPane.setVisibility(View.GONE);
        FragmentMainBinding binding2 = this$0.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.leftPane.setVisibility(View.VISIBLE);
        $dialog.dismiss();
        MaterialDialog other = otherDialog;
        if (other != null) {
            other.dismiss();
        }
    }
}

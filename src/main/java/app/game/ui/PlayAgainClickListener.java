/*
 * Starts a new game from a dialog button. The fragment is reset, then the view model starts a new
 * game. The right pane is hidden and the left pane is shown. Finally the dialog and an optional
 * second dialog are closed.
 */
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
    public final void onClick(android.view.View view) {
        MainFragment mainFragment = fragment;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        MaterialDialog startOverDialog = dialog;
        Intrinsics.checkNotNullParameter(startOverDialog, "$dialog");
        // Fragment state is reset first, and only then is the view model asked to start the new
        // game; keep this order when changing either call.
        mainFragment.resetGame();
        mainFragment.getViewModel().startNewGame(true);
        FragmentMainBinding binding1 = mainFragment.binding;
        if (binding1 == null) {
            // Throws if the fragment's binding is not set, so the click must come while the
            // fragment's view is alive.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.rightPane.setVisibility(View.GONE);
        FragmentMainBinding binding2 = mainFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.leftPane.setVisibility(View.VISIBLE);
        startOverDialog.dismiss();
        // otherDialog may be null, and then only the first dialog is closed.
        MaterialDialog other = otherDialog;
        if (other != null) {
            other.dismiss();
        }
    }
}

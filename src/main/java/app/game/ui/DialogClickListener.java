/*
 * Sends a click on a MaterialDialog button to one of three MainFragment actions, picked by the
 * action code fixed at construction. Code 0 hands the dialog to showStartOverDialog without
 * closing it. Code 1 posts a RestartGame event and closes the dialog. Every other code shows the
 * title view again and closes the dialog.
 */
package app.game.ui;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import app.ui.binding.FragmentMainBinding;

import co.welridor.wordtapgame.ui.game.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final MaterialDialog dialog;
    public final int action;

    public DialogClickListener(MainFragment fragment, MaterialDialog dialog, int action) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Any value other than 0 or 1, negative values included, falls to the default branch.
        switch (action) {
            case 0 -> {
                MainFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MaterialDialog $dialog = dialog;
                Intrinsics.checkNotNullParameter($dialog, "$dialog");
                // The dialog stays open here; showStartOverDialog receives it and decides what
                // happens to it.
                this$0.showStartOverDialog($dialog);
            }
            case 1 -> {
                MainFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MaterialDialog $dialog = dialog;
                Intrinsics.checkNotNullParameter($dialog, "$dialog");
                GameViewModel viewModel = this$0.getViewModel();
                // RestartGame is a shared singleton, so the event carries no per-click data.
                viewModel.postEvent(RestartGame.INSTANCE, false);
                viewModel.playTapSound();
                $dialog.dismiss();
            }
            default -> {
                MainFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MaterialDialog $dialog = dialog;
                Intrinsics.checkNotNullParameter($dialog, "$dialog");
                FragmentMainBinding binding = this$0.binding;
                if (binding == null) {
                    // Throws when the fragment's binding has not been set, so this branch must run
                    // only while the fragment's view exists.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.titleView.setVisibility(View.VISIBLE);
                $dialog.dismiss();
            }
        }
    }
}

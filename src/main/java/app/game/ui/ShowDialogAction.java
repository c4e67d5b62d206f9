/*
 * Decides what happens on the MainFragment it holds, based on three flags fixed at construction.
 * With showGameCompleteDialog set, it shows a one-button dialog and switches the screen from the
 * left pane to the right pane, leaving the game as it is. Otherwise it may show the
 * free-trial-ended dialog, may request an in-app review, and then resets the fragment and starts a
 * new game without waiting for either. Buttons are wired to DialogClickListener instances built
 * with 0, 1 and 2.
 */
package app.game.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import app.errors.ErrorCodes;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.listeners.CompletionListener;
import app.log.Logger;
import kotlin.Unit;
import app.review.ReviewClient;
import app.review.ReviewError;
import app.review.ReviewFlow;
import app.support.ReviewRequest;
import app.tasks.PendingResult;
import app.tasks.ResultSource;
import app.ui.binding.DialogFreeTrialEndedBinding;
import app.ui.binding.FragmentMainBinding;
import app.ui.binding.DialogSingleButtonBinding;
import com.afollestad.materialdialogs.MaterialDialog;

import co.welridor.wordtapgame.ui.game.MainFragment;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;
import co.welridor.wordtapgame.R;

/**
 * Receives a MaterialDialog. It either shows the game-complete dialog, or shows the free-trial-ended
 * dialog and/or requests a review and then starts a new game.
 */
public final class ShowDialogAction extends Lambda
    implements Function1
{

    public final MainFragment fragment;
    public final boolean requestReview;
    public final boolean showLossDialog;
    public final boolean showGameCompleteDialog;

    @Override
    public final Object invoke(Object value)
    {
        // The argument only has to be a non-null MaterialDialog. The dialogs shown here are new
        // instances built below.
        Intrinsics.checkNotNullParameter((MaterialDialog) value, "it");
        // The completion branch swaps the panes and does not reset the game. Only the other branch
        // resets.
        if (showGameCompleteDialog)
        {
            MainFragment fragment = this.fragment;
            LayoutInflater inflater = fragment.getLayoutInflater();
            int flag = DialogSingleButtonBinding.layoutVersion;
            DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
            // Inflated with a null parent, because its root is handed to the dialog as a custom
            // view rather than attached to the fragment's layout.
            DialogSingleButtonBinding binding = (DialogSingleButtonBinding) ViewDataBinding.inflateBinding(inflater, R.layout.dialog_single_button, null);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
            // The dialog layout gets the same view model the fragment uses.
            binding.setViewModel(fragment.getViewModel());
            FragmentActivity activity = fragment.requireActivity();
            MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
            DialogCustomViewExtKt.customView(dialog, null, binding.getRoot(), false, false, false, false);
            // Texts and the listener are applied after show through findViewById. Each id must
            // exist in dialog_single_button, or the dereference throws.
            dialog.show();
            ((TextView) dialog.findViewById(R.id.tvTitle)).setText(fragment.getString(R.string.gameCompleteTitle));
            ((TextView) dialog.findViewById(R.id.tvMessage)).setText(fragment.getString(R.string.gameCompleteMsg));
            ((Button) dialog.findViewById(R.id.btnOk)).setText(fragment.getString(R.string.gameCompleteButton));
            FragmentMainBinding screenBinding = fragment.binding;
            // binding is read twice, so the uninitialized check appears twice. Either check throws
            // if the fragment's binding was never set.
            if (screenBinding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The left pane is hidden and the right pane is shown.
            screenBinding.leftPane.setVisibility(View.GONE);
            FragmentMainBinding paneBinding = fragment.binding;
            if (paneBinding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            paneBinding.rightPane.setVisibility(View.VISIBLE);
            ((Button) dialog.findViewById(R.id.btnOk)).setOnClickListener(new DialogClickListener(fragment, dialog, 0));
        } else
        {
            if (showLossDialog)
            {
                MainFragment fragment = this.fragment;
                LayoutInflater inflater = fragment.getLayoutInflater();
                int flag = DialogFreeTrialEndedBinding.layoutVersion;
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                DialogFreeTrialEndedBinding binding = (DialogFreeTrialEndedBinding) ViewDataBinding.inflateBinding(inflater, R.layout.dialog_free_trial_ended, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                // Both dialog layouts share the fragment's view model.
                binding.setViewModel(fragment.getViewModel());
                fragment.getViewModel().isDarkMode();
                FragmentActivity activity = fragment.requireActivity();
                MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                DialogCustomViewExtKt.customView(dialog, null, binding.getRoot(), false, false, false, false);
                dialog.show();
                ((TextView) dialog.findViewById(R.id.btnBuy)).setOnClickListener(new DialogClickListener(fragment, dialog, 1));
                ((TextView) dialog.findViewById(R.id.btnNotNow)).setOnClickListener(new DialogClickListener(fragment, dialog, 2));
            }
            // Independent of showLossDialog, so both, either or neither may run in one call.
            if (requestReview)
            {
                Fragment host = fragment;
                Context context = host.requireContext();
                Context applicationContext = context.getApplicationContext();
                // Falls back to the given context when there is no application context.
                Context appContext = applicationContext != null ? applicationContext : context;
                ReviewRequest request = new ReviewRequest(new ReviewClient(appContext));
                // ReviewRequest wraps the client. It is read back as ReviewClient to reach its
                // service and package name.
                ReviewClient client = (ReviewClient) request.target;
                Logger logger = ReviewClient.logger;
                logger.info("requestInAppReview (%s)", client.packageName);
                PendingResult result;
                // With no review service, a result is built already failed with code -1, so the
                // listener below is attached the same way in both cases.
                if (client.reviewService == null)
                {
                    Object[] args = new Object[0];
                    // The message is only formatted when that level is enabled for the tag.
                    if (Log.isLoggable("PlayCore", Log.ERROR))
                    {
                        Log.e("PlayCore", Logger.format(logger.tag, "Play Store app is either not installed or not the official version", args));
                    }
                    Locale locale = Locale.getDefault();
                    Integer code = -1;
                    HashMap messages = ErrorCodes.messages;
                    Integer key = -1;
                    // If ErrorCodes.messages has no entry for -1, the text after the colon is
                    // empty. Otherwise it is that message followed by a reference link whose
                    // anchor comes from ErrorCodes.anchors.
                    String message = String.format(locale, "Review Error(%d): %s", code,
                            !messages.containsKey(key) ? ""
                            : (String) messages.get(key)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ErrorCodes.anchors.get(key) + ")");
                    Status status = new Status(-1, message, null);
                    ReviewError error = new ReviewError(status);
                    result = new PendingResult();
                    // The done check and both writes happen together under result.lock.
                    synchronized (result.lock)
                    {
                        result.checkNotDone();
                        result.done = true;
                        result.exception = error;
                    }
                    // Listeners are notified only after the lock is released.
                    result.notifier.notifyCompletion(result);
                } else
                {
                    ResultSource source = new ResultSource();
                    client.reviewService.requestFlow(new ReviewFlow(client, source, source, 0), source);
                    // result is the task of the source handed to requestFlow.
                    result = source.task;
                }
                // One completion listener is attached in both cases, built with 3, the request and
                // the fragment.
                result.addOnCompleteListener(new CompletionListener(3, request, host));
            }
            // Runs right after the dialog is shown and the review is requested, without waiting
            // for either to finish. startNewGame receives false.
            fragment.resetGame();
            fragment.getViewModel().startNewGame(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Argument order: completion flag, fragment, trial flag, review flag.
     */
    public ShowDialogAction(boolean gameComplete, MainFragment mainFragment, boolean flag1, boolean reviewWanted)
    {
        // Arity 1 tells Lambda this is a one-argument function.
        super(1);
        showGameCompleteDialog = gameComplete;
        fragment = mainFragment;
        showLossDialog = flag1;
        requestReview = reviewWanted;
    }
}

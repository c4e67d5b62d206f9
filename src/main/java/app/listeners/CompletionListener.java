/*
 * Passes a finished PendingResult to a Function1 target, or, for variant 3, launches the review
 * flow that the result grants. Variant 3 needs target to be a ReviewRequest and host a Fragment.
 * The chained variant-0 listener hands the flow's result to a GameEventHandler whether the flow
 * succeeded or failed, and it leaves host null because that path never reads it.
 */
package app.listeners;

import android.util.Log;

import androidx.fragment.app.Fragment;

import app.game.ui.GameEventHandler;
import app.support.ReviewRequest;
import app.tasks.OnCompleteListener;
import app.tasks.PendingResult;

import co.welridor.wordtapgame.ui.game.MainFragment;

import kotlin.jvm.functions.Function1;

/**
 * The app's completion listener; variant chooses what it does. 3: the review request finished, so
 * a granted review flow is launched, and when that flow finishes the in-app rating is marked as
 * shown (GameEventHandler's third mode). Any other variant hands the finished result to target, a
 * Function1.
 */
public final class CompletionListener implements OnCompleteListener {
    public final int variant;
    public final Object target;
    public final Object host;

    public CompletionListener(int variant, Object target, Object host) {
        this.variant = variant;
        this.target = target;
        this.host = host;
    }

    @Override
    public final void onComplete(PendingResult result) {
        // Any variant but 3 casts target to Function1 and passes the result on, so a target of any
        // other type throws ClassCastException.
        if (variant != 3) {
            ((Function1) target).invoke(result);
            return;
        }
        // A failed request (no store app: "Review Error(-1)") shows nothing and the game goes on;
        // the rating stays unshown.
        if (!result.isSuccessful()) {
            Log.w("CompletionListener", "In-app review not available", result.getException());
            return;
        }
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the request finishes.
        Fragment fragment = (Fragment) host;
        ((ReviewRequest) target).launchReviewFlow(fragment.requireActivity(), result.getResult())
            .addOnCompleteListener(new CompletionListener(0, new GameEventHandler((MainFragment) fragment, 2), null));
    }
}

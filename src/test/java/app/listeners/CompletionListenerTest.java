/*
 * Checks when the "spKeyInAppRatingShown" preference gets set. A ShowDialogAction run without a
 * store app leaves it false. A CompletionListener given a task that has already succeeded sets it
 * true.
 */
package app.listeners;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.game.ui.ShowDialogAction;
import app.review.ReviewClient;
import app.support.ReviewRequest;
import app.tasks.ResultSource;

import co.welridor.wordtapgame.MainActivity;
import co.welridor.wordtapgame.ui.game.MainFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletionListenerTest {
    @Test
    public void failedReviewRequestLeavesTheRatingUnshownAndAGrantedFlowMarksItShown() {
        MainFragment fragment = (MainFragment) Robolectric.buildActivity(MainActivity.class).setup().get()
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        SharedPreferences preferences = fragment.getViewModel().getPreferences();

        // No store app: the request completes with "Review Error(-1)" and the game goes on.
        new ShowDialogAction(false, fragment, false, true).invoke(
                new MaterialDialog(fragment.requireActivity(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR()));
        assertFalse(preferences.getBoolean("spKeyInAppRatingShown", false));

        // ResultSource gets a plain Object as its result before the listener runs, so onComplete
        // receives a task that has already succeeded.
        ResultSource granted = new ResultSource();
        granted.setResult(new Object());
        ReviewRequest request = new ReviewRequest(new ReviewClient(fragment.requireContext()));
        // Calling onComplete directly runs the listener on this thread, so the next line can read
        // the preference at once.
        new CompletionListener(3, request, fragment).onComplete(granted.task);
        assertTrue(preferences.getBoolean("spKeyInAppRatingShown", false));
    }
}

// Stand-in for Play In-App Review's ReviewManager (the code calls members that the served Play
// libraries keep internal).
package app.support;

import android.app.Activity;

import app.review.ReviewClient;
import app.tasks.ResultSource;

public final class ReviewRequest {
    public final Object target;

    public ReviewRequest(ReviewClient client) {
        this.target = client;
    }

    /**
     * With no store app there is no review dialog to show; like Play's own flow when it shows
     * nothing, the flow completes at once.
     */
    public app.tasks.PendingResult launchReviewFlow(Activity activity, Object reviewInfo) {
        // Ignores both arguments; Play launches its review activity from them.
        ResultSource source = new ResultSource();
        source.setResult(null);
        return source.task;
    }
}

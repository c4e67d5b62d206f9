// Stand-in for Play In-App Review's service client (the code calls members that the served Play
// libraries keep internal). The review service lives in the Play Store app, which is not here, so
// reviewService is null.
package app.review;

import android.content.Context;

import app.log.Logger;

public final class ReviewClient {
    public static final Logger logger = new Logger("ReviewService");

    public final String packageName;
    public final ReviewService reviewService = null;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
    }
}

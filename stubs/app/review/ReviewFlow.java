// Stand-in for Play In-App Review's request-flow call (the code calls members that the served Play
// libraries keep internal): what a review service would run to answer source.
package app.review;

import app.tasks.ResultSource;

public final class ReviewFlow {
    public final ReviewClient client;
    public final ResultSource source;

    public ReviewFlow(ReviewClient client, ResultSource source, ResultSource target, int operation) {
        this.client = client;
        this.source = source;
    }
}

// Stand-in for Play In-App Review's connection to the store's review service (the code calls
// members that the served Play libraries keep internal).
package app.review;

import app.tasks.ResultSource;

public interface ReviewService {
    void requestFlow(ReviewFlow flow, ResultSource source);
}

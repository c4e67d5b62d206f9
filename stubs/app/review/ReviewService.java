// Stand-in for Play In-App Review's connection to the store's review service (the Play Core
// library is not served).
package app.review;

import app.tasks.ResultSource;

public interface ReviewService {
    void requestFlow(ReviewFlow flow, ResultSource source);
}

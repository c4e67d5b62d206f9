// Stand-in for Play In-App Review's ReviewException (the code calls members that the served Play
// libraries keep internal).
package app.review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ReviewError extends ApiException {
    public ReviewError(Status status) {
        super(status);
    }
}

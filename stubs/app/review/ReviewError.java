// Stand-in for Play In-App Review's ReviewException (the Play Core library is not served).
package app.review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ReviewError extends ApiException {
    public ReviewError(Status status) {
        super(status);
    }
}

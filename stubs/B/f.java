// Stand-in for Play Billing's timeout callback (not served): answers the listener with a timeout.
package B;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

public final class f implements Runnable {
    public final AcknowledgePurchaseResponseListener listener;

    public f(int operation, F0.b_2 client, AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(F0.n_2.SERVICE_TIMEOUT);
    }
}

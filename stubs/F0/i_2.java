// Stand-in for Play Billing's acknowledge call (not served): marks the held purchase with the
// token as acknowledged and answers the listener.
package F0;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import java.util.concurrent.Callable;

public final class i_2 implements Callable<Object> {
    public final b_2 client;
    public final a_2 params;
    public final AcknowledgePurchaseResponseListener listener;

    public i_2(b_2 client, a_2 params, AcknowledgePurchaseResponseListener listener, int operation) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.onAcknowledgePurchaseResponse(client.acknowledge(params.b) ? n_2.OK : n_2.h);
        return null;
    }
}

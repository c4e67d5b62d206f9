// Stand-in for Play Billing's BillingClient (not served). There is no store here: the client
// connects at once, holds no purchase unless a test's own addPurchase call adds one, and every
// purchase flow answers "billing unavailable" with no purchase.
package F0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class b_2 {
    /** The purchases the store holds, shared by every client: none unless a test adds one. */
    private static final List<Purchase> purchases = new ArrayList<>();

    public final PurchasesUpdatedListener listener;
    private boolean connected;
    /** Whether acknowledging is supported: true once connected. */
    public boolean l;

    public b_2(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the store now holds this purchase. */
    public static synchronized void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    /** For tests only: the store holds no purchase again. */
    public static synchronized void clearPurchases() {
        purchases.clear();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        l = true;
        // This stub calls onBillingSetupFinished before startConnection returns, unlike Play
        // Billing's BillingClient, which reports setup asynchronously once it has bound to the
        // store service.
        stateListener.onBillingSetupFinished(n_2.OK);
    }

    /** isReady. */
    public boolean a() {
        return connected;
    }

    /** Answers the purchases the store holds. */
    public void queryPurchases(PurchasesResponseListener responseListener) {
        List<Purchase> held;
        synchronized (b_2.class) {
            held = new ArrayList<>(purchases);
        }
        responseListener.onQueryPurchasesResponse(connected ? n_2.OK : n_2.k, connected ? held : new ArrayList<>());
    }

    /** With no store app there is no purchase flow: the listener hears "billing unavailable". */
    public e_2 launchPurchaseFlow(Activity activity, String productId) {
        e_2 result = connected ? n_2.BILLING_UNAVAILABLE : n_2.k;
        listener.onPurchasesUpdated(result, null);
        return result;
    }

    /** Marks the held purchase with this token as acknowledged; false when none has it. */
    synchronized boolean acknowledge(String token) {
        for (Purchase purchase : purchases) {
            if (token.equals(purchase.c.optString("purchaseToken", purchase.c.optString("token")))) {
                try {
                    purchase.c.put("acknowledged", true);
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }

    /** Runs the call at once; there is no service to wait for, so onTimeout never runs. */
    public Future<Object> h(Callable<Object> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<Object> task = new FutureTask<>(call);
        task.run();
        return task;
    }

    public Handler d() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result of a call that could not be started. */
    public e_2 f() {
        return connected ? n_2.SERVICE_TIMEOUT : n_2.k;
    }

    /** Logs a failure record. */
    public void i(String record) {
        Log.w("BillingClient", record);
    }
}

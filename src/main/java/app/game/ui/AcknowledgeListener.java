/*
 * Handles the billing library's answer to an acknowledge-purchase request. Its only effect is one
 * debug log line under the PurchaseHandler tag.
 */
package app.game.ui;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

/**
 * The app's acknowledge listener. Premium is granted before the purchase is acknowledged, so the
 * answer is only logged.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final int variant;

    public AcknowledgeListener(int variant) {
        this.variant = variant;
    }

    public static void log(F0.e_2 result) {
        // String concatenation calls the result's toString, so that method decides what the log
        // line shows.
        Log.d("PurchaseHandler", "Acknowledge answered " + result);
    }

    @Override
    public void onAcknowledgePurchaseResponse(F0.e_2 result) {
        log(result);
    }
}

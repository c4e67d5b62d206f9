// Stand-in for Play Billing's PurchasesResponseListener (not served).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(F0.e_2 result, List<Purchase> purchases);
}

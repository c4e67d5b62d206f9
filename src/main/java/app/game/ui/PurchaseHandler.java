/*
 * Handles billing callbacks for MainFragment. handlePurchases collects the first product id of
 * each counted purchase and sets the view model's premium flag from that list.
 * acknowledgePurchases runs only on a zero result code and looks for a premium purchase. For each
 * one it sets premium, copies the six row adapters' letters into the fragment's guesses and
 * rebuilds the rows. It then sends an acknowledgement when the purchase JSON shows none yet. Both
 * methods read the fragment's fields directly, so its adapters and billing client must already be
 * set.
 */
package app.game.ui;

import android.text.TextUtils;

import app.extensions.AppExtensionsKt;

import co.welridor.wordtapgame.ui.game.MainFragment;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PurchaseHandler {
    public final MainFragment fragment;

    public PurchaseHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The billing result is only checked for null; the outcome depends on the purchase list alone.
     */
    public void handlePurchases(F0.e_2 billingResult, List<? extends Purchase> purchaseList) {
        MainFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        // Sized from purchaseList; the 10 is used only when a size cannot be read.
        List productIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(purchaseList, 10));
        Iterator<? extends Purchase> it = purchaseList.iterator();
        while (it.hasNext()) {
            Purchase purchase = it.next();
            // A missing purchaseState counts as 1. Purchases whose state is 4 are skipped, and
            // only the first element of purchase.a() is kept for the rest. CollectionsKt.first
            // throws if that list is empty.
            if (purchase.c.optInt("purchaseState", 1) != 4) {
                productIds.add((String) CollectionsKt.first(purchase.a()));
            }
        }
        // A premium product sets the flag at once and skips the level check.
        if (productIds.contains("premium")) {
            this$0.getViewModel().setPremium(true);
            return;
        }
        // Without premium, the flag is cleared only above level 10: level 10 returns with the flag
        // unchanged, while level 11 sets it to false.
        if ((int) AppExtensionsKt.getLevel(this$0.getViewModel().getPreferences()) <= 10) {
            return;
        }
        this$0.getViewModel().setPremium(false);
    }

    public void acknowledgePurchases(F0.e_2 billingResult, List list) {
        MainFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Nothing happens unless billingResult.b is 0 and a list was given.
        if (billingResult.b != 0 || list == null) {
            return;
        }
        Iterator it = list.iterator();
        // The loop returns only when the iterator runs out, so every purchase is checked and each
        // matching one repeats the unlock.
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            Purchase purchase = (Purchase) it.next();
            // Null entries are skipped. A purchase counts only when its state is not 4 and
            // purchase.a() contains "premium".
            if (purchase != null) {
                JSONObject json = purchase.c;
                if (json.optInt("purchaseState", 1) != 4 && purchase.a().contains("premium")) {
                    this$0.getViewModel().setPremium(true);
                    // All six row adapters must be set. A missing one throws part way through,
                    // after the earlier guess fields have already been overwritten.
                    LetterTileAdapter letterTileAdapter = this$0.word1Adapter;
                    if (letterTileAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word1Adapter");
                        throw null;
                    }
                    this$0.guess1 = letterTileAdapter.letters;
                    LetterTileAdapter letterTileAdapter2 = this$0.word2Adapter;
                    if (letterTileAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word2Adapter");
                        throw null;
                    }
                    this$0.guess2 = letterTileAdapter2.letters;
                    LetterTileAdapter letterTileAdapter3 = this$0.word3Adapter;
                    if (letterTileAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word3Adapter");
                        throw null;
                    }
                    this$0.guess3 = letterTileAdapter3.letters;
                    LetterTileAdapter letterTileAdapter4 = this$0.word4Adapter;
                    if (letterTileAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word4Adapter");
                        throw null;
                    }
                    this$0.guess4 = letterTileAdapter4.letters;
                    LetterTileAdapter letterTileAdapter5 = this$0.word5Adapter;
                    if (letterTileAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word5Adapter");
                        throw null;
                    }
                    this$0.guess5 = letterTileAdapter5.letters;
                    LetterTileAdapter letterTileAdapter6 = this$0.word6Adapter;
                    if (letterTileAdapter6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word6Adapter");
                        throw null;
                    }
                    this$0.guess6 = letterTileAdapter6.letters;
                    // setupWordRows runs after all six guesses are copied, so the rows are rebuilt
                    // from the adapters' current letters.
                    this$0.setupWordRows();
                    // Acknowledge the purchase if the store has not recorded that yet
                    if (!json.optBoolean("acknowledged", true)) {
                        // A missing "acknowledged" key counts as acknowledged, so no request is
                        // sent. The "token" key is read first, with "purchaseToken" as its
                        // fallback. An empty result reaches the TextUtils.isEmpty branch below.
                        String token = json.optString("token", json.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        F0.a_2 params = new F0.a_2();
                        params.b = token;
                        F0.b_2 client = this$0.billingClient;
                        if (client == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        // The branches below are tried in order, and the first that applies is the
                        // only one that runs. Each failing branch passes an F0.n_2 result with two
                        // codes to client.i and logs it through AcknowledgeListener.log. On
                        // success, the work is left to the task given to client.h.
                        AcknowledgeListener listener = new AcknowledgeListener(3);
                        if (!client.a()) {
                            F0.e_2 result = F0.n_2.k;
                            client.i(F0.l_2.a(2, 3, result));
                            AcknowledgeListener.log(result);
                        } else if (TextUtils.isEmpty(params.b)) {
                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Please provide a valid purchase token.");
                            F0.e_2 result2 = F0.n_2.h;
                            client.i(F0.l_2.a(26, 3, result2));
                            AcknowledgeListener.log(result2);
                        } else if (!client.l) {
                            F0.e_2 result3 = F0.n_2.b;
                            client.i(F0.l_2.a(27, 3, result3));
                            AcknowledgeListener.log(result3);
                        } else if (client.h(new F0.i_2(client, params, listener, 2), 30000L, new B.f(7, client, listener), client.d()) == null) {
                            F0.e_2 failure = client.f();
                            client.i(F0.l_2.a(25, 3, failure));
                            AcknowledgeListener.log(failure);
                        }
                    }
                }
            }
        }
    }
}

/*
 * Checks purchase handling on the game screen of a MainActivity launched under Robolectric, judged
 * by the "spKeyIsPremium" flag in the view model's preferences. One test passes query results to
 * PurchaseHandler.handlePurchases and checks that an empty result revokes premium only above level
 * ten. The other calls the billing listener directly and checks that a new purchase grants
 * premium, leaves the typed row alone and is acknowledged. The @After step calls clearPurchases so
 * that purchases added in one test are gone before the next.
 */
package app.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import co.welridor.wordtapgame.MainActivity;
import co.welridor.wordtapgame.ui.game.MainFragment;

import com.android.billingclient.api.Purchase;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseHandlerTest {
    /**
     * Fields initialise in order, so preferences below needs fragment built first; JUnit makes a
     * new instance for each test, so each test gets a new activity.
     */
    private final MainFragment fragment = (MainFragment) Robolectric.buildActivity(MainActivity.class).setup().get()
            .getSupportFragmentManager().findFragmentById(android.R.id.content);
    private final SharedPreferences preferences = fragment.getViewModel().getPreferences();

    @After
    public void emptyTheStore() {
        F0.b_2.clearPurchases();
    }

    /**
     * Both purchases have purchaseState 0 and differ only in the acknowledged flag; the update
     * test passes false so that the acknowledgement can be seen afterwards.
     */
    private static Purchase premium(boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"premium\",\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":"
                + acknowledged + "}", "signature");
    }

    private boolean isPremium() {
        return preferences.getBoolean("spKeyIsPremium", false);
    }

    @Test
    public void queriedPremiumPurchaseGrantsPremiumAndNoneRevokesItOnlyAboveLevelTen() throws Exception {
        PurchaseHandler handler = new PurchaseHandler(fragment);
        assertFalse(isPremium());

        F0.b_2.addPurchase(premium(true));
        fragment.billingClient.queryPurchases(handler::handlePurchases);
        assertTrue(isPremium());

        F0.b_2.clearPurchases();
        // Level 10 is still free, so an empty query keeps premium; at 11 the same empty query
        // clears it.
        preferences.edit().putFloat("spKeyLevel", 10f).apply();
        fragment.billingClient.queryPurchases(handler::handlePurchases);
        assertTrue(isPremium());

        preferences.edit().putFloat("spKeyLevel", 11f).apply();
        fragment.billingClient.queryPurchases(handler::handlePurchases);
        assertFalse(isPremium());
    }

    @Test
    public void purchaseUpdateGrantsPremiumKeepsTheRowsAndAcknowledges() throws Exception {
        fragment.launchPurchase();
        assertFalse(isPremium());

        Purchase purchase = premium(false);
        F0.b_2.addPurchase(purchase);
        fragment.word1Adapter.setLetters("crane");
        fragment.billingClient.listener.onPurchasesUpdated(F0.n_2.OK, Collections.singletonList(purchase));

        assertTrue(isPremium());
        assertEquals("crane", fragment.word1Adapter.letters);
        assertTrue(purchase.c.getBoolean("acknowledged"));
    }
}

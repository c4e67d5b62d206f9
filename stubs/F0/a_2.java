// Stand-in for Play Billing's AcknowledgePurchaseParams (not served).
package F0;

public final class a_2 {
    /** The purchase token. */
    public String b;
}

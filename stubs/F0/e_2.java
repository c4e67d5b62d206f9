// Stand-in for Play Billing's BillingResult (not served).
package F0;

public final class e_2 {
    /** The response code: 0 OK, 3 billing unavailable, 5 developer error, -1 disconnected. */
    public final int b;
    public final String debugMessage;

    public e_2(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult(" + b + ", " + debugMessage + ")";
    }
}

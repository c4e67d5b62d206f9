// Stand-in for Play Billing's table of fixed BillingResults (not served).
package F0;

public final class n_2 {
    public static final e_2 OK = new e_2(0, "");
    public static final e_2 BILLING_UNAVAILABLE = new e_2(3, "Billing is unavailable: there is no store app.");
    public static final e_2 SERVICE_TIMEOUT = new e_2(-3, "Timed out waiting for the billing service.");
    /** Acknowledging is not supported by this client. */
    public static final e_2 b = new e_2(-2, "Client does not support acknowledging purchases.");
    public static final e_2 h = new e_2(5, "Invalid purchase token.");
    public static final e_2 k = new e_2(-1, "Service connection is disconnected.");

    private n_2() {
    }
}

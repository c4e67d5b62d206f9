// Stand-in for Play Billing's failure-log records (not served): a record is a line of text.
package F0;

public final class l_2 {
    private l_2() {
    }

    public static String a(int reason, int operation, e_2 result) {
        return "Billing operation " + operation + " failed (reason " + reason + "): " + result;
    }
}

// Stand-in for Play In-App Review's error-code tables (the code calls members that the served Play
// libraries keep internal): the description and documentation anchor of each review error code the
// app can meet.
package app.errors;

import java.util.HashMap;

public final class ErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> anchors = new HashMap<>();

    static {
        // Only -1 is listed; Play defines further review error codes.
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        anchors.put(-1, "PLAY_STORE_NOT_FOUND");
    }

    private ErrorCodes() {
    }
}

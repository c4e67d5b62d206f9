// Stand-in for Koin 2.0's Logger (part of the Koin stand-in: the app reaches into internals that
// the served koin-core 2.0.1 hides): levels 1 debug, 2 info, 3 error, 4 none.
package logging;

import android.util.Log;

public final class StartupLogger {
    /** Messages at this level or above are logged. */
    public int level = 2;

    public boolean isLoggable(int messageLevel) {
        return level <= messageLevel;
    }

    public static void log(String message) {
        // Always debug; Koin's AndroidLogger logs by message level.
        Log.d("[Koin]", message);
    }
}

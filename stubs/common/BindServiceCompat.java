// Stand-in for the Play services helper that binds a service with an Executor (API 29 and up).
package common;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class BindServiceCompat {
    private BindServiceCompat() {
    }

    /** Binds with the same flags as ConnectionTracker's plain path; callbacks run on executor. */
    public static boolean bindService(Context context, Intent intent, Executor executor, ServiceConnection connection) {
        return context.bindService(intent, 4225, executor, connection);
    }
}

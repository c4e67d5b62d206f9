/*
 * Records service bindings so that each one can be undone the same way it was made. bind first
 * refuses targets in a stopped package, then stores the connection in bindings, keyed by itself.
 * It binds through Context.bindService, or on Android Q and later through the executor-based
 * BindServiceCompat path, and drops the record again if the bind fails or throws. unbind uses the
 * stored entry when one exists and otherwise unbinds directly. It swallows the usual not-bound
 * exceptions and always removes the entry afterwards.
 */
package app.connection;

import common.BindServiceCompat;

import service.UntrackedConnection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.wrappers.Wrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    public static volatile ConnectionTracker instance = null;
    /**
     * Each tracked ServiceConnection maps to itself; putIfAbsent in bind and remove in unbind keep
     * at most one entry per connection, and ConcurrentHashMap lets bind and unbind run on
     * different threads.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // Untracked connections, or ones never recorded or already dropped after a failed bind,
        // skip the map and go straight to Context.unbindService.
        if ((serviceConnection instanceof UntrackedConnection) || !this.bindings.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                return;
            }
        }
        try {
            context.unbindService((ServiceConnection) this.bindings.get(serviceConnection));
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        } catch (Throwable error) {
            this.bindings.remove(serviceConnection);
            throw error;
        }
        this.bindings.remove(serviceConnection);
    }

    public final boolean bind(Context context, String caller, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        boolean bound;
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            try {
                ApplicationInfo applicationInfo = Wrappers.packageManager(context).getApplicationInfo(packageName, 0);
                // A stopped package makes bind return false before anything is stored; an unknown
                // package (NameNotFoundException) is ignored and binding goes ahead.
                if ((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (!(serviceConnection instanceof UntrackedConnection)) {
            ServiceConnection existing = (ServiceConnection) this.bindings.putIfAbsent(serviceConnection, serviceConnection);
            // A different object already stored under an equal key is only logged; the existing
            // entry stays and this bind still proceeds.
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, caller, intent.getAction()));
            }
        }
        // The executor counts only on Q and later; below Q, or with a null executor, the plain
        // bindService call with the fixed flags value 4225 is used.
        Executor bindExecutor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? executor : null;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || bindExecutor == null) {
                bound = context.bindService(intent, serviceConnection, 4225);
            } else {
                bound = BindServiceCompat.bindService(context, intent, bindExecutor, serviceConnection);
            }
        } catch (Throwable error) {
            // The two-argument remove drops the entry only if it still maps to this same
            // connection, leaving an earlier, different registration intact.
            if (!(serviceConnection instanceof UntrackedConnection)) {
                this.bindings.remove(serviceConnection, serviceConnection);
            }
            throw error;
        }
        if (bound) {
            return true;
        }
        // A refused bind must not stay recorded, or a later unbind would try to unbind something
        // that was never bound.
        if (!(serviceConnection instanceof UntrackedConnection)) {
            this.bindings.remove(serviceConnection, serviceConnection);
        }
        return false;
    }
}

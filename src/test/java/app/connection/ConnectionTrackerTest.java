/*
 * Checks ConnectionTracker against Robolectric's shadow application. A plain connection is
 * recorded in bindings on bind and removed on unbind. A connection marked UntrackedConnection is
 * bound through an executor and never recorded. A stopped target package or a refused bind returns
 * false and records nothing. Each test gets a new tracker, and the shadow context's lists of bound
 * and unbound connections show what reached the platform.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.UntrackedConnection;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    private static final ComponentName SERVICE = new ComponentName("com.example.host", "com.example.host.WorkService");

    private final Application context = RuntimeEnvironment.getApplication();
    private final Intent intent = new Intent("com.example.WORK").setComponent(SERVICE);
    private final ConnectionTracker tracker = new ConnectionTracker();

    /**
     * Does nothing; the tests only need distinct connection objects.
     */
    static class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * The marker interface is all that makes the tracker skip recording this connection.
     */
    static class Untracked extends Connection implements UntrackedConnection {
    }

    @Test
    public void bindTracksTheConnectionAndUnbindForgetsIt() {
        Connection connection = new Connection();

        assertTrue(tracker.bind(context, "test", intent, connection, null));
        // The map is keyed by the connection and holds that same object as its value.
        assertSame(connection, tracker.bindings.get(connection));

        tracker.unbind(context, connection);
        assertTrue(tracker.bindings.isEmpty());
        assertEquals(Collections.singletonList(connection), shadowOf(context).getUnboundServiceConnections());
    }

    @Test
    public void untrackedConnectionIsBoundThroughTheExecutorWithoutTracking() {
        Untracked connection = new Untracked();

        // Runnable::run runs the executor's work at once on the calling thread, so the bind is
        // visible right after the call.
        assertTrue(tracker.bind(context, "test", intent, connection, Runnable::run));
        assertTrue(tracker.bindings.isEmpty());
        assertEquals(Collections.singletonList(connection), shadowOf(context).getBoundServiceConnections());

        tracker.unbind(context, connection);
        assertEquals(Collections.singletonList(connection), shadowOf(context).getUnboundServiceConnections());
    }

    @Test
    public void stoppedPackageOrRefusedBindLeavesNothingTracked() {
        Connection connection = new Connection();
        ComponentName stopped = new ComponentName("com.example.stopped", "com.example.stopped.WorkService");
        PackageInfo info = new PackageInfo();
        info.packageName = stopped.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // FLAG_STOPPED on the installed package makes bind return false without any bind reaching
        // the context.
        info.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(context.getPackageManager()).installPackage(info);
        assertFalse(tracker.bind(context, "test", new Intent().setComponent(stopped), connection, null));
        assertTrue(tracker.bindings.isEmpty());
        assertTrue(shadowOf(context).getBoundServiceConnections().isEmpty());

        // declareComponentUnbindable makes the shadow's bind fail for SERVICE, which tests the
        // second path to false.
        shadowOf(context).declareComponentUnbindable(SERVICE);
        assertFalse(tracker.bind(context, "test", intent, connection, null));
        assertTrue(tracker.bindings.isEmpty());
    }
}

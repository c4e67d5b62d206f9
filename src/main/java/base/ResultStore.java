/*
 * Holds a view model's lazily opened preferences and a queue of GameEvents for one observer.
 * postEvent moves off-main-thread calls onto the main thread and then enqueues. observeEvents
 * installs the handler and ties its removal to the owner's destruction. Both end in
 * deliverPending, which drains the queue into whichever handler is current. The queue, the handler
 * and the delivering flag are touched only on the main thread along these paths.
 */
package base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.extensions.AppExtensionsKt;
import app.game.ui.GameEvent;

import global.GlobalContext;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function1;

/**
 * The view model's settings and its one stream of events to the screen. Every event reaches the
 * observing handler once and in order; events posted while nothing observes (from the view
 * model's constructor, or after the observer's owner was destroyed) wait for the next observer.
 */
public class ResultStore extends ViewModel {
    /** The one preferences file that holds every spKey* setting. */
    private static final String PREFERENCES_NAME = "wordtap";

    /**
     * Events wait here while no handler is set, and also while one is being delivered.
     */
    private final ArrayDeque<GameEvent> pending = new ArrayDeque<>();
    private Function1 handler;
    /**
     * Stops a handler that posts an event from starting a nested drain. The outer loop picks that
     * event up next, which keeps events in order.
     */
    private boolean delivering;
    private SharedPreferences preferences;

    /** The preferences of the Context the started injection container holds. */
    public final SharedPreferences getPreferences() {
        // Opened once and cached, so the container is looked up only on the first call.
        if (preferences == null) {
            if (GlobalContext.startedApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
            Context context = AppExtensionsKt.androidContext(GlobalContext.startedApplication.container.rootScope);
            preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * onMainThread: true when the caller is on the main thread (the view model's own input paths),
     * so the event is delivered at once; false from any thread: off the main thread it is posted there.
     */
    public final void postEvent(GameEvent event, boolean onMainThread) {
        // From the main thread, either flag value falls through and delivers at once. From another
        // thread with false, the event is re-posted to the main looper with true, so it is queued
        // there and not on the caller's thread.
        if (!onMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> postEvent(event, true));
            return;
        }
        pending.add(event);
        deliverPending();
    }

    /**
     * Hands every waiting and later event to handler, on the main thread, until owner is destroyed.
     * A later observer replaces an earlier one.
     */
    public final void observeEvents(LifecycleOwner owner, Function1 handler) {
        // A destroyed owner is ignored, so the current handler stays in place.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        this.handler = handler;
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event lifecycleEvent) {
                if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    // Clears only its own handler. If a later observer has replaced it, destroying
                    // the earlier owner leaves the newer handler working.
                    if (ResultStore.this.handler == handler) {
                        ResultStore.this.handler = null;
                    }
                }
            }
        });
        // Drains events queued while nothing observed.
        deliverPending();
    }

    // An event posted by a handler while it runs is delivered after that handler returns.
    private void deliverPending() {
        if (delivering) {
            return;
        }
        delivering = true;
        try {
            // Both conditions are checked before each event, so delivery stops if a handler clears
            // itself mid-drain. The rest stay queued for the next observer.
            while (handler != null && !pending.isEmpty()) {
                handler.invoke(pending.poll());
            }
        } finally {
            delivering = false;
        }
    }
}

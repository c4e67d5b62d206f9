// Stand-in for Play Core's task listener queue (the code calls members that the served Play
// libraries keep internal): each listener hears a completion once.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

public final class CompletionNotifier {
    private final List<OnCompleteListener> listeners = new ArrayList<>();

    synchronized void add(OnCompleteListener listener) {
        listeners.add(listener);
    }

    public void notifyCompletion(PendingResult result) {
        List<OnCompleteListener> waiting;
        synchronized (this) {
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener listener : waiting) {
            listener.onComplete(result);
        }
    }
}

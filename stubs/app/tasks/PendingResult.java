// Stand-in for Play Core's Task (the code calls members that the served Play libraries keep
// internal): a result that completes once, with a value or an exception, and tells its listeners.
package app.tasks;

public final class PendingResult {
    public final Object lock = new Object();
    public final CompletionNotifier notifier = new CompletionNotifier();
    public boolean done;
    public Object result;
    public Exception exception;

    public void checkNotDone() {
        if (done) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** A listener added after completion hears it at once. */
    public PendingResult addOnCompleteListener(OnCompleteListener listener) {
        notifier.add(listener);
        synchronized (lock) {
            if (!done) {
                return this;
            }
        }
        // Listeners run inline; Play Core uses the main thread.
        notifier.notifyCompletion(this);
        return this;
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return done && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            // Null while pending or failed, where Play Core's Task throws.
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }
}

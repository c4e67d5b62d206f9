// Stand-in for Play Core's TaskCompletionSource (the code calls members that the served Play
// libraries keep internal).
package app.tasks;

public final class ResultSource {
    public final PendingResult task = new PendingResult();

    public void setResult(Object value) {
        synchronized (task.lock) {
            task.checkNotDone();
            task.done = true;
            task.result = value;
        }
        task.notifier.notifyCompletion(task);
    }
}

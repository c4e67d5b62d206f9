// Stand-in for Play Core's task completion listener (the Play Core library is not served).
package app.tasks;

public interface OnCompleteListener {
    void onComplete(PendingResult result);
}

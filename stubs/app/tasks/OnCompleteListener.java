// Stand-in for Play Core's task completion listener (the code calls members that the served Play
// libraries keep internal).
package app.tasks;

public interface OnCompleteListener {
    void onComplete(PendingResult result);
}

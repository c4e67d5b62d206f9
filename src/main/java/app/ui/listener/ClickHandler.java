/*
 * One callback for all of a binding's clickable views, keyed by sourceId.
 */
package app.ui.listener;

/** Receives the clicks of a binding's views, told apart by the id each ClickCallback carries. */
public interface ClickHandler {
    void onClick(int sourceId);
}

/*
 * Adapts a view's click to ClickHandler. Each view gets its own callback carrying an id, and a
 * click forwards only that id, not the View.
 */
package app.ui.listener;

import android.view.View;

/** A view's click listener that hands its sourceId on to the binding's ClickHandler. */
public final class ClickCallback implements View.OnClickListener {
    public final int sourceId;
    public final ClickHandler handler;

    /** kind is 1 (a click callback) at every call site. */
    public ClickCallback(int sourceId, int kind, ClickHandler handler) {
        // kind is accepted but not stored.
        this.sourceId = sourceId;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId);
    }
}

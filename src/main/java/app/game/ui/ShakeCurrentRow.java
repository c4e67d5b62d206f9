/*
 * A fieldless GameEvent that a receiver can tell apart from other events only by its class.
 */
package app.game.ui;

/**
 * Event with no data, exposed through one shared INSTANCE.
 */
public final class ShakeCurrentRow extends GameEvent {
    public static final ShakeCurrentRow INSTANCE = new ShakeCurrentRow();

    public ShakeCurrentRow() {
    }
}

/*
 * A GameEvent with no fields, so its meaning lies wholly in its type.
 */
package app.game.ui;

/**
 * Event with no data, exposed through one shared INSTANCE.
 */
public final class ResetBoard extends GameEvent {
    public static final ResetBoard INSTANCE = new ResetBoard();

    public ResetBoard() {
    }
}

/*
 * A GameEvent with no data. The public constructor can still make instances other than INSTANCE.
 */
package app.game.ui;

/**
 * Event with no data, exposed through one shared INSTANCE.
 */
public final class AdvanceAttempt extends GameEvent {
    public static final AdvanceAttempt INSTANCE = new AdvanceAttempt();

    public AdvanceAttempt() {
    }
}

package app.game.ui;

/**
 * Event with no data, exposed through one shared INSTANCE.
 */
public final class SimpleEventOne extends GameEvent {
    public static final SimpleEventOne INSTANCE = new SimpleEventOne();

    public SimpleEventOne() {
    }
}

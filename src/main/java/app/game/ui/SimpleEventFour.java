package app.game.ui;

/**
 * Event with no data, exposed through one shared INSTANCE.
 */
public final class SimpleEventFour extends GameEvent {
    public static final SimpleEventFour INSTANCE = new SimpleEventFour();

    public SimpleEventFour() {
    }
}

package app.game.ui;

/**
 * Event with no data, exposed through one shared INSTANCE.
 */
public final class SimpleEventTwo extends GameEvent {
    public static final SimpleEventTwo INSTANCE = new SimpleEventTwo();

    public SimpleEventTwo() {
    }
}

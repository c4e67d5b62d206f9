package app.game.ui;

/**
 * Event with no data, exposed through one shared INSTANCE.
 */
public final class SimpleEventThree extends GameEvent {
    public static final SimpleEventThree INSTANCE = new SimpleEventThree();

    public SimpleEventThree() {
    }
}

/*
 * Event with no data; each post reuses this one INSTANCE.
 */
package app.game.ui;

public final class StartGame extends GameEvent {

    public static final StartGame INSTANCE = new StartGame();

}

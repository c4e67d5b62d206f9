/*
 * Event with no data; every restart posts this one shared INSTANCE.
 */
package app.game.ui;

public final class RestartGame extends GameEvent {

    public static final RestartGame INSTANCE = new RestartGame();

}

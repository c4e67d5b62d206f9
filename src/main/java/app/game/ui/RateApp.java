/*
 * Event with no data; the single shared INSTANCE is always posted.
 */
package app.game.ui;

public final class RateApp extends GameEvent {

    public static final RateApp INSTANCE = new RateApp();

}

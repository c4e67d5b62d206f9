/*
 * Event with no data; the one INSTANCE is reused for every post.
 */
package app.game.ui;

public final class HideKeyboard extends GameEvent {

    public static final HideKeyboard INSTANCE = new HideKeyboard();

}

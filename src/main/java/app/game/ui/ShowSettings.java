/*
 * Event with no data; posts always reuse the single INSTANCE.
 */
package app.game.ui;

public final class ShowSettings extends GameEvent {

    public static final ShowSettings INSTANCE = new ShowSettings();

}

/*
 * Event with no data; only the shared INSTANCE is ever posted.
 */
package app.game.ui;

public final class ShowStore extends GameEvent {

    public static final ShowStore INSTANCE = new ShowStore();

}

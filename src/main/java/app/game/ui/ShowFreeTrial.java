/*
 * Event with no data; the one INSTANCE is shared by all posts.
 */
package app.game.ui;

public final class ShowFreeTrial extends GameEvent {

    public static final ShowFreeTrial INSTANCE = new ShowFreeTrial();

}

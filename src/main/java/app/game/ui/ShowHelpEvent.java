/*
 * A fieldless GameEvent. DialogSettingsBindingImpl.onClick posts its INSTANCE for source id 1.
 */
package app.game.ui;

/**
 * Event with no data, exposed through one shared INSTANCE.
 */
public final class ShowHelpEvent extends GameEvent {
    public static final ShowHelpEvent INSTANCE = new ShowHelpEvent();

    public ShowHelpEvent() {
    }
}

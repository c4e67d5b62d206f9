/*
 * A dataless GameEvent, so one instance differs from another only by identity, never by content.
 */
package app.game.ui;

/**
 * Event with no data, exposed through one shared INSTANCE.
 */
public final class CreateTooltip extends GameEvent {
    public static final CreateTooltip INSTANCE = new CreateTooltip();

    public CreateTooltip() {
    }
}

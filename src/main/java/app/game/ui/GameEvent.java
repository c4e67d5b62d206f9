package app.game.ui;

/**
 * Base of every event the view model posts to the fragment.
 */
public abstract class GameEvent {
}

/*
 * Immutable event carrying a new color-blind setting. Two events are equal exactly when their
 * flags match, and hashCode maps true to 1 and false to 0, so equal events always hash alike.
 */
package app.game.ui;

public final class ColorBlindChanged extends GameEvent {
    public final boolean isColorBlind;

    public ColorBlindChanged(boolean isColorBlind) {
        this.isColorBlind = isColorBlind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorBlindChanged)) {
            return false;
        }
        ColorBlindChanged event = (ColorBlindChanged) other;
        return isColorBlind == event.isColorBlind;
    }

    @Override
    public final int hashCode() {
        return isColorBlind ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ColorBlindChanged(isColorBlind=" + isColorBlind + ")";
    }
}

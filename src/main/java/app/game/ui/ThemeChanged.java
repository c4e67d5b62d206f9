/*
 * Event announcing the dark-mode state after a theme toggle; two events are equal when isDarkMode
 * matches.
 */
package app.game.ui;

public final class ThemeChanged extends GameEvent {

    public final boolean isDarkMode;

    public ThemeChanged(boolean isDarkMode) {
        this.isDarkMode = isDarkMode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeChanged)) {
            return false;
        }
        ThemeChanged other = (ThemeChanged) o;
        return isDarkMode == other.isDarkMode;
    }

    @Override
    public final int hashCode() {
        // Only two hash values exist: 1 for dark mode and 0 otherwise.
        return isDarkMode ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ThemeChanged(isDarkMode=" + isDarkMode + ")";
    }

}

/*
 * Event naming an onboarding stage. Two events are equal when their stage numbers match, and the
 * hash is the stage itself, so stage 3 hashes to 3.
 */
package app.game.ui;

public final class ShowOnboarding extends GameEvent {

    public final int stage;

    public ShowOnboarding(int stage) {
        this.stage = stage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowOnboarding)) {
            return false;
        }
        ShowOnboarding other = (ShowOnboarding) o;
        return stage == other.stage;
    }

    @Override
    public final int hashCode() {
        return stage;
    }

    @Override
    public final String toString() {
        return "ShowOnboarding(stage=" + stage + ")";
    }

}

/*
 * Event carrying a key position and whether the key was a delete, compared by value.
 */
package app.game.ui;

public final class KeyPressed extends GameEvent {
    public final int pos;
    public final boolean isDelete;

    public KeyPressed(int pos, boolean isDelete) {
        this.pos = pos;
        this.isDelete = isDelete;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyPressed)) {
            return false;
        }
        KeyPressed other = (KeyPressed) o;
        if (pos != other.pos) {
            return false;
        }
        return isDelete == other.isDelete;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields: pos 2 with isDelete true gives 2*31+1 = 63, and events that are equal
        // always hash the same.
        return pos * 31 + (isDelete ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "KeyPressed(pos=" + pos + ", isDelete=" + isDelete + ")";
    }
}

/*
 * Immutable event carrying the current guess text. The constructor rejects a null guess, so
 * equals, hashCode and toString can use the string directly. Events are equal when their guess
 * strings are equal.
 */
package app.game.ui;

import kotlin.jvm.internal.Intrinsics;

public final class GuessChanged extends GameEvent {
    public final String guess;

    public GuessChanged(String guess) {
        // Throws on null here, so guess.hashCode() below can never hit null.
        Intrinsics.checkNotNullParameter(guess, "guess");
        this.guess = guess;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GuessChanged)) {
            return false;
        }
        GuessChanged event = (GuessChanged) other;
        if (!Intrinsics.areEqual(guess, event.guess)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return guess.hashCode();
    }

    @Override
    public final String toString() {
        return "GuessChanged(guess=" + guess + ")";
    }
}

package app.game.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitGuess extends GameEvent {

    public final String guess;

    public SubmitGuess(String guess) {
        this.guess = guess;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubmitGuess)) {
            return false;
        }
        SubmitGuess other = (SubmitGuess) o;
        if (!Intrinsics.areEqual(guess, other.guess)) {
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
        return "SubmitGuess(guess=" + guess + ")";
    }

}

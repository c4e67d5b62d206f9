/*
 * Event carrying a submitted guess string, compared only by that string.
 */
package app.game.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitGuess extends GameEvent {

    public final String answer;

    /**
     * answer may be null for equals, which uses Intrinsics.areEqual, but hashCode calls
     * answer.hashCode() and throws on null.
     */
    public SubmitGuess(String answer) {
        this.answer = answer;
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
        if (!Intrinsics.areEqual(answer, other.answer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return answer.hashCode();
    }

    @Override
    public final String toString() {
        return "SubmitGuess(answer=" + answer + ")";
    }

}

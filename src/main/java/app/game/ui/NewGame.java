/*
 * Value event carrying a finished round's outcome, its answer and three display flags. Two
 * instances are equal only when all five fields match. Hashing mixes the fields in the same order
 * that equals compares them.
 */
package app.game.ui;

import kotlin.jvm.internal.Intrinsics;

public final class NewGame extends GameEvent {

    public final boolean isWinner;
    public final String answer;
    public final boolean isGameComplete;
    public final boolean showFreeTrial;
    public final boolean showInAppRating;

    /**
     * answer must be non-null if the event is ever hashed. hashCode calls answer.hashCode()
     * directly, while equals accepts null through Intrinsics.areEqual.
     */
    public NewGame(boolean isWinner, String answer, boolean isGameComplete, boolean showFreeTrial, boolean showInAppRating) {
        this.isWinner = isWinner;
        this.answer = answer;
        this.isGameComplete = isGameComplete;
        this.showFreeTrial = showFreeTrial;
        this.showInAppRating = showInAppRating;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewGame)) {
            return false;
        }
        NewGame other = (NewGame) o;
        if (isWinner != other.isWinner) {
            return false;
        }
        if (!Intrinsics.areEqual(answer, other.answer)) {
            return false;
        }
        if (isGameComplete != other.isGameComplete) {
            return false;
        }
        if (showFreeTrial != other.showFreeTrial) {
            return false;
        }
        return showInAppRating == other.showInAppRating;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field and multiplies by 31. With every flag false the result is
        // answer.hashCode() * 29791, wrapping on int overflow.
        int result = (isWinner ? 1 : 0) * 31;
        result = (answer.hashCode() + result) * 31;
        result = (result + (isGameComplete ? 1 : 0)) * 31;
        result = (result + (showFreeTrial ? 1 : 0)) * 31;
        return result + (showInAppRating ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "NewGame(isWinner=" + isWinner + ", answer=" + answer + ", isGameComplete=" + isGameComplete
                + ", showFreeTrial=" + showFreeTrial + ", showInAppRating=" + showInAppRating + ")";
    }

}

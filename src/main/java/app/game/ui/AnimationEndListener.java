/*
 * Runs the end of a guess animation for a MainFragment. Input is turned off when the animation
 * starts and turned back on when it ends. At the end, a finished round passes its saved flags and
 * answer to showGameResult. An unfinished round reveals the active row and resets the selection.
 * Both paths then blank the fragment's guess.
 */
package app.game.ui;

import android.view.animation.Animation;

import co.welridor.wordtapgame.ui.game.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final MainFragment fragment;
    public final boolean isRoundOver;
    public final boolean isWinner;
    public final String answer;
    public final boolean isGameComplete;
    public final boolean showRatingFlag;
    public final boolean showInAppRating;

    /**
     * answer may be null only when isRoundOver is false, because onAnimationEnd reads it only in
     * the round-over branch.
     */
    public AnimationEndListener(MainFragment fragment, boolean isRoundOver, boolean isWinner, String answer,
                              boolean isGameComplete, boolean showRatingFlag, boolean showInAppRating) {
        this.fragment = fragment;
        this.isRoundOver = isRoundOver;
        this.isWinner = isWinner;
        this.answer = answer;
        this.isGameComplete = isGameComplete;
        this.showRatingFlag = showRatingFlag;
        this.showInAppRating = showInAppRating;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (isRoundOver) {
            String roundAnswer = answer;
            // Throws a NullPointerException when a round-over listener was built with a null
            // answer.
            Intrinsics.checkNotNull(roundAnswer);
            fragment.showGameResult(isWinner, roundAnswer, isGameComplete, showRatingFlag, showInAppRating);
        } else {
            LetterTileAdapter activeAdapter = fragment.activeAdapter;
            if (activeAdapter != null) {
                activeAdapter.revealed = true;
            }
            // selectedPosition is static, so this moves the cursor back to 0 for every adapter,
            // even when no active adapter is set.
            LetterTileAdapter.selectedPosition = 0;
            if (activeAdapter != null) {
                // Redraws the five tile positions 0 through 4 so the revealed state shows.
                activeAdapter.notifyItemRangeChanged(0, 5);
            }
        }
        // Five spaces give an empty guess the same length as the five tiles.
        fragment.guess = "     ";
        fragment.getViewModel().inputEnabled = true;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        fragment.getViewModel().inputEnabled = false;
    }
}

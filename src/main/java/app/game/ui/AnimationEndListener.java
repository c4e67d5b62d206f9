package app.game.ui;

import android.view.animation.Animation;

import co.welridor.wordtapgame.ui.game.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final MainFragment fragment;
    public final boolean hasWord;
    public final boolean isWinnerFlag;
    public final String text;
    public final boolean showFreeTrialFlag;
    public final boolean showRatingFlag;
    public final boolean isGameComplete;

    public AnimationEndListener(MainFragment fragment, boolean hasWord, boolean isWinnerFlag, String text,
                              boolean showFreeTrialFlag, boolean showRatingFlag, boolean isGameComplete) {
        this.fragment = fragment;
        this.hasWord = hasWord;
        this.isWinnerFlag = isWinnerFlag;
        this.text = text;
        this.showFreeTrialFlag = showFreeTrialFlag;
        this.showRatingFlag = showRatingFlag;
        this.isGameComplete = isGameComplete;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (hasWord) {
            String string = text;
            Intrinsics.checkNotNull(string);
            fragment.showGameResult(isWinnerFlag, string, showFreeTrialFlag, showRatingFlag, isGameComplete);
        } else {
            LetterTileAdapter letterTileAdapter2 = fragment.activeAdapter;
            if (letterTileAdapter2 != null) {
                letterTileAdapter2.revealed = true;
            }
            LetterTileAdapter.selectedPosition = 0;
            if (letterTileAdapter2 != null) {
                letterTileAdapter2.notifyItemRangeChanged(0, 5);
            }
        }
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

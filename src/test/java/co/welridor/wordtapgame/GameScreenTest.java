/*
 * Plays rounds through the views. launch sets the onboarding preference and builds MainActivity,
 * and tap, type and guess go through Play's text lookup, click and settle, so the animations and
 * posted work of each step finish before the next assertion. Rows are read from RecyclerView
 * children, so assertions see the drawn tiles rather than adapter state. Each test sets up the
 * "wordtap" preferences before launch and expects the answer "flame" at level 1 and "gaged" at
 * level 2.
 */
package co.welridor.wordtapgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.welridor.wordtapgame.ui.game.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The jobs of a round, played on the screen as a person does, from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /** Launches the game; with pastTutorial the first-run tutorial counts as shown. */
    static MainFragment launch(boolean pastTutorial) {
        // The flag is written before the activity is built, so the screen already sees it when it
        // starts.
        prefs().edit().putBoolean("spKeyHaveShownOnboarding", pastTutorial).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settling after setup lets the tutorial or the board finish showing before any lookup.
        Play.settle();
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static SharedPreferences prefs() {
        // Tests write this file before launch and read it afterwards, so it has to be the file the
        // game itself uses.
        return RuntimeEnvironment.getApplication().getSharedPreferences("wordtap", Context.MODE_PRIVATE);
    }

    static void tap(String text) {
        Play.click(Play.find(text));
        Play.settle();
    }

    static void type(String letters) {
        for (char letter : letters.toCharArray()) {
            // Each letter's key is found with Play.key and settled before the next letter, so the
            // work posted by one press finishes first.
            Play.click(Play.key(String.valueOf(letter)));
            Play.settle();
        }
    }

    static void guess(String word) {
        type(word);
        tap("Enter");
    }

    static String letters(RecyclerView row) {
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            letters.append(tileText(row.getChildAt(i)).getText());
        }
        return letters.toString();
    }

    private static TextView tileText(View tile) {
        // Recurses into the first child until it reaches a TextView, so a tile may be a bare
        // TextView or wrap one at index 0 of nested groups; a first child that is neither makes
        // the cast throw.
        return tile instanceof TextView ? (TextView) tile : tileText(((ViewGroup) tile).getChildAt(0));
    }

    @Test
    public void firstRunTutorialStepsThroughItsTooltipsThenStartsTheFirstRound() {
        MainFragment fragment = launch(false);
        tap("Guess the hidden five-letter word in six tries. Tap to start.");
        // The scripted "smart" row is graded against "craft" on the way.
        assertEquals("smart", letters(fragment.binding.rvWord1));
        // The tutorial has four tooltips, each closed with "Tap to continue"; a true
        // getGlobalVisibleRect shows the button is actually on screen and not only in the tree.
        for (int step = 1; step <= 4; step++) {
            assertTrue(Play.find("Tap to continue").getGlobalVisibleRect(new Rect()));
            tap("Tap to continue");
        }
        tap("You are ready. Tap to play!");

        assertFalse(fragment.getViewModel().inTutorial);
        assertEquals("flame", fragment.getViewModel().answer);
        assertTrue(prefs().getBoolean("spKeyHaveShownOnboarding", false));
        // Once trimmed, the first row reads empty, so the scripted tutorial row was cleared for
        // the real round.
        assertEquals("", letters(fragment.binding.rvWord1).trim());
    }

    @Test
    public void keysFillTheRowBackspaceBlanksAndATileTapMovesTheCursor() {
        MainFragment fragment = launch(true);
        type("fla");
        assertEquals("fla", letters(fragment.binding.rvWord1).trim());
        tap("DEL");
        assertEquals("fl", letters(fragment.binding.rvWord1).trim());
        // Tiles rebound to the empty marker '_' show no letter.
        fragment.activeAdapter.setLetters("f____");
        fragment.activeAdapter.notifyItemRangeChanged(0, 5);
        Play.settle();
        assertEquals("f", letters(fragment.binding.rvWord1));
        fragment.activeAdapter.setLetters(fragment.guess);

        // Tapping tile 0 moves the cursor there, so typing "b" overwrites 'f' and the row reads
        // "bl".
        Play.click(fragment.binding.rvWord1.getChildAt(0));
        Play.settle();
        type("b");
        assertEquals("bl", letters(fragment.binding.rvWord1).trim());
    }

    @Test
    public void unknownWordStaysAndAKnownWordColoursTilesAndKeysThenOpensTheNextRow() {
        MainFragment fragment = launch(true);
        // "zzzzz" is rejected: attempt stays 0 and the letters stay in the row, so five DEL taps
        // are needed before the next guess.
        guess("zzzzz");
        assertEquals(0, fragment.attempt);
        assertEquals("zzzzz", letters(fragment.binding.rvWord1));

        for (int i = 0; i < 5; i++) {
            tap("DEL");
        }
        guess("about");
        assertEquals(1, fragment.attempt);
        // "about" has 'a' at index 0 and "flame" has it at index 2, so key A is tinted tilePresent
        // rather than correct.
        int present = ContextCompat.getColor(fragment.requireContext(), R.color.tilePresent);
        assertEquals(present, ViewCompat.getBackgroundTintList(Play.key("a")).getDefaultColor());
        // A scored guess moves activeAdapter to row two, so the next letter lands in rvWord2.
        assertEquals(fragment.word2Adapter, fragment.activeAdapter);
        type("f");
        assertEquals("f", letters(fragment.binding.rvWord2).trim());
    }

    @Test
    public void winShowsTheAnswerAndClosingItStartsTheNextLevelOnACleanBoard() {
        MainFragment fragment = launch(true);
        guess("flame");
        assertNotNull(Play.find("You got it!"));
        assertNotNull(Play.find("The word was FLAME."));
        tap("Next word");

        assertNotNull(Play.find("Level 2"));
        // Level 2's answer is "gaged"; attempt goes back to 0 and row one is empty again.
        assertEquals("gaged", fragment.getViewModel().answer);
        assertEquals(0, fragment.attempt);
        assertEquals("", letters(fragment.binding.rvWord1).trim());
    }

    @Test
    public void sixthWrongGuessLosesAndShowsTheAnswer() {
        MainFragment fragment = launch(true);
        // Six wrong words use up all six tries; the loss then sets spKeyCurrentStreak to 0, and
        // the default of -1 tells that apart from a missing key.
        for (String word : new String[] {"about", "other", "which", "there", "their", "would"}) {
            guess(word);
        }
        assertNotNull(Play.find("Out of tries"));
        assertNotNull(Play.find("The word was FLAME."));
        tap("Next word");
        assertNotNull(Play.find("Level 2"));
        assertEquals(0, prefs().getInt("spKeyCurrentStreak", -1));
    }

    @Test
    public void freeTrialEndsAtLevelElevenAndAnUnpaidPlayerKeepsPlayingWithoutDragging() {
        // Level 10 is the last free level: winning it leads to 11 and the offer, and "Buy" with no
        // completed purchase leaves spKeyIsPremium false while the game still advances.
        prefs().edit().putFloat("spKeyLevel", 10).commit();
        MainFragment fragment = launch(true);
        assertTrue(fragment.hasFreeAccess());
        guess("flame");
        tap("Next word");
        tap("Buy");
        assertFalse(prefs().getBoolean("spKeyIsPremium", false));
        assertNotNull(Play.find("Level 11"));

        guess("gaged");
        tap("Next word");
        // After level 11 free access is gone and titleView stays hidden, while "Not now" in the
        // next test makes it shown.
        assertFalse(fragment.binding.titleView.isShown());
        assertFalse(fragment.hasFreeAccess());
    }

    @Test
    public void notNowClosesTheOfferAndShowsTheUpgradeButton() {
        prefs().edit().putFloat("spKeyLevel", 10).commit();
        MainFragment fragment = launch(true);
        guess("flame");
        tap("Next word");
        tap("Not now");
        assertTrue(fragment.binding.titleView.isShown());
        assertNotNull(Play.find("Level 11"));
    }
}

/*
 * Drives the game screen through GameScreenTest's static helpers (launch, tap, guess, prefs) and
 * Play, then checks the stored preferences, the visible views and the fragment's binding, adapter
 * and view model. Before a launch or a tap, preferences written with commit() set up each case,
 * such as statistics counts or an exclusion list that leaves one word to play.
 */
package co.welridor.wordtapgame;

import static co.welridor.wordtapgame.GameScreenTest.guess;
import static co.welridor.wordtapgame.GameScreenTest.launch;
import static co.welridor.wordtapgame.GameScreenTest.prefs;
import static co.welridor.wordtapgame.GameScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.welridor.wordtapgame.ui.game.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * Settings, help, share, statistics and the end of the word list, played from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndStatsTest {
    /**
     * Searches only the view tree that Play.top() returns, so each id asked for must belong to
     * whatever is on top after the last tap.
     */
    private static View byId(int id) {
        return Play.top().findViewById(id);
    }

    @Test
    public void settingsSwitchesShowAndChangeSoundDarkModeAndColourBlindTiles() {
        MainFragment fragment = launch(true);
        tap("Settings");
        // Each switch is clicked once, and the asserts expect all three preference flags, read
        // with a false default, to be true afterwards.
        Play.click(byId(R.id.swSound));
        Play.click(byId(R.id.swVibration));
        Play.click(byId(R.id.swColorBlind));
        Play.settle();

        assertTrue(prefs().getBoolean("spKeyIsMuted", false));
        assertTrue(prefs().getBoolean("spKeyIsDarkMode", false));
        assertTrue(prefs().getBoolean("spKeyIsColorBlind", false));
        int dark = ContextCompat.getColor(fragment.requireContext(), R.color.backgroundDark);
        assertEquals(dark, ((ColorDrawable) fragment.binding.contentLayout.getBackground()).getColor());
        assertTrue(fragment.word1Adapter.darkMode);
        assertTrue(fragment.word1Adapter.colorBlind);
    }

    @Test
    public void settingsButtonsOpenHowToPlayAndShareTheGame() {
        MainFragment fragment = launch(true);
        tap("Settings");
        tap("Share");
        // Robolectric records the Intent given to startActivity. Comparing its action with
        // ACTION_SEND means the share Intent is started as is, because one wrapped by
        // Intent.createChooser would carry ACTION_CHOOSER.
        Intent shared = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(fragment.getString(R.string.shareYourScoreMsg), shared.getStringExtra(Intent.EXTRA_TEXT));

        tap("How to play");
        assertNotNull(Play.find("Green: the letter is in the word and in the right place.\n"
                + "Yellow: the letter is in the word but in another place.\nGrey: the letter is not in the word."));
    }

    @Test
    public void statisticsAskForGamesFirstThenShowCountsStreaksAndBars() {
        launch(true);
        tap("Statistics");
        // With no games stored, the dialog shows the minimum-games message and hides the figures.
        // isShown is true only when every ancestor is visible too.
        assertTrue(byId(R.id.tv_min_games).isShown());
        assertFalse(byId(R.id.ll_statistics).isShown());
        Play.back();

        // Counters go in as floats and streaks as ints. SharedPreferences throws
        // ClassCastException when a key is read with a different type from the one it was written
        // with.
        prefs().edit().putFloat("spKeyLevel", 5).putFloat("spKeyCorrectGuesses", 3).putFloat("spKeyOneGuess", 1)
                .putFloat("spKeyThreeGuesses", 2).putInt("spKeyCurrentStreak", 2).putInt("spKeyBestStreak", 3).commit();
        tap("Statistics");
        // Games played is spKeyLevel minus one: 5 − 1 = 4.
        assertEquals("4", ((TextView) byId(R.id.tv_games_played)).getText().toString());
        // 3 correct guesses out of 4 games gives 3 / 4 = 75%, shown with no decimals.
        assertEquals("75%", ((TextView) byId(R.id.tv_percent_win)).getText().toString());
        assertEquals("2", ((TextView) byId(R.id.tv_current_streak)).getText().toString());
        assertEquals("3", ((TextView) byId(R.id.tv_best_streak)).getText().toString());
        // The three-guess bar's weightSum is 2 and the one-guess bar's weight is 1, matching
        // spKeyThreeGuesses and spKeyOneGuess.
        assertEquals(2f, ((LinearLayout) byId(R.id.ll_three_guess)).getWeightSum(), 0f);
        assertEquals(1f, ((LinearLayout.LayoutParams) byId(R.id.v_one_guess).getLayoutParams()).weight, 0f);
        assertEquals("2", ((TextView) byId(R.id.tv_result3)).getText().toString());
    }

    @Test
    public void lastWordEndsTheGameAndPlayAgainWipesProgressOnlyWhenConfirmed() throws Exception {
        Set<String> played = new HashSet<>();
        try (BufferedReader words = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("words.txt")))) {
            // Every word in words.txt except flame is marked as played, so flame is the only word
            // left to serve.
            words.lines().filter(word -> !word.equals("flame")).forEach(played::add);
        }
        prefs().edit().putStringSet("spKeyExcludedWords", played).commit();
        MainFragment fragment = launch(true);
        guess("flame");
        tap("Next word");
        assertNotNull(Play.find(fragment.getString(R.string.gameCompleteTitle)));
        assertNotNull(Play.find(fragment.getString(R.string.gameCompleteMsg)));

        tap(fragment.getString(R.string.gameCompleteButton));
        tap("No");
        assertNotNull(Play.find(fragment.getString(R.string.gameCompleteTitle)));
        // Declining keeps the dialog and the level: 2 is the default of 1 plus the one win.
        assertEquals(2f, prefs().getFloat("spKeyLevel", 1), 0f);

        tap(fragment.getString(R.string.gameCompleteButton));
        tap("Yes");
        // Confirming wipes progress: the level goes back to 1, the exclusion key is removed, and
        // flame is served again.
        assertEquals(1f, prefs().getFloat("spKeyLevel", 1), 0f);
        assertFalse(prefs().contains("spKeyExcludedWords"));
        assertEquals("flame", fragment.getViewModel().answer);
        assertTrue(fragment.binding.leftPane.isShown());
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void tabletLayoutsPlayTheSameWay() {
        MainFragment fragment = launch(true);
        assertEquals("FragmentMainBindingSw600dpImpl", fragment.binding.getClass().getSimpleName());
        guess("flame");
        assertNotNull(Play.find("The word was FLAME."));
    }
}

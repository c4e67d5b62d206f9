/*
 * Drives GameViewModel through its key, guess and game-start calls, then checks the events it
 * posts, its letter states and counters, and the stored preferences. Every view model comes from
 * the started application's container. Preferences written before create() shape what the
 * constructor does: the onboarding flag skips the tutorial, and the excluded set removes played
 * words. An observer on a ResumedOwner collects events in posting order, so the assertions index
 * into that list.
 */
package app.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;

import app.extensions.AppExtensionsKt;
import app.ui.binding.ResumedOwner;

import co.welridor.wordtapgame.R;

import global.GlobalContext;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameViewModelTest {
    private final List<Object> events = new ArrayList<>();

    /** A new view model from the started application's container, as getViewModel builds it. */
    private static GameViewModel create() {
        return GlobalContext.startedApplication.container.rootScope.get(GameViewModel.class);
    }

    private static SharedPreferences prefs() {
        // Builds a view model only to reach the shared preferences.
        return create().getPreferences();
    }

    /** A view model past the tutorial, so its constructor takes the first word. */
    private static GameViewModel playing() {
        // The flag is written before create, so the constructor sees it and takes the first word.
        prefs().edit().putBoolean("spKeyHaveShownOnboarding", true).apply();
        return create();
    }

    private static void type(GameViewModel vm, String keys) {
        for (char key : keys.toCharArray()) {
            // Each character is sent as its own key label, just as the keyboard sends lower-case
            // letters.
            vm.onKeyPressed(String.valueOf(key));
        }
    }

    private static void guess(GameViewModel vm, String word) {
        type(vm, word);
        vm.evaluateGuess();
    }

    private ResumedOwner observe(GameViewModel vm) {
        ResumedOwner owner = new ResumedOwner();
        vm.observeEvents(owner, event -> {
            events.add(event);
            // The observer is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });
        return owner;
    }

    private NewGame lastNewGame() {
        NewGame found = null;
        // The last NewGame posted wins; the result is null if none was posted.
        for (Object event : events) {
            if (event instanceof NewGame) {
                found = (NewGame) event;
            }
        }
        return found;
    }

    @Test
    public void wordsAreTakenInOrderSkippingPlayedOnes() {
        prefs().edit().putBoolean("spKeyHaveShownOnboarding", true)
                .putStringSet("spKeyExcludedWords", new HashSet<>(Arrays.asList("gaged"))).apply();
        // With gaged excluded, the next start goes from flame straight to chimp.
        GameViewModel vm = create();
        assertEquals("flame", vm.answer);
        vm.startNewGame(false);
        assertEquals("chimp", vm.answer);

        // A new game from the start forgets everything played.
        observe(vm);
        vm.startNewGame(true);
        // startNewGame(true) posts ResetBoard before any other event, so it is the observer's
        // first.
        assertEquals(ResetBoard.INSTANCE, events.get(0));
        assertEquals("flame", vm.answer);
        assertFalse(vm.getPreferences().contains("spKeyExcludedWords"));
    }

    @Test
    public void lastWordCompletesTheGame() throws Exception {
        Set<String> played = new HashSet<>();
        // The full word list is read from the app's assets through the view model's resource
        // context.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(create().resources.context.getAssets().open("words.txt")))) {
            for (String line; (line = reader.readLine()) != null; ) {
                played.add(line);
            }
        }
        // Every word but one has been played.
        String last = "rends";
        played.remove(last);
        prefs().edit().putBoolean("spKeyHaveShownOnboarding", true).putStringSet("spKeyExcludedWords", played).apply();
        GameViewModel vm = create();
        assertEquals(last, vm.answer);
        // An empty queue means the answer is the only unplayed word.
        assertTrue(vm.wordQueue.isEmpty());
        observe(vm);
        guess(vm, last);
        assertTrue(lastNewGame().isGameComplete);
    }

    @Test
    public void gradingMarksEveryOccurrenceOfALetterAlike() {
        GameViewModel vm = playing();
        observe(vm);
        // answer "flame": both a's are in the right place as one of them is; m is elsewhere.
        guess(vm, "alarm");
        assertEquals(2, vm.letterAState.getValue());
        assertEquals(2, vm.letterLState.getValue());
        assertEquals(1, vm.letterMState.getValue());
        assertEquals(0, vm.letterRState.getValue());
        assertEquals(1, vm.letterMStateUi.getValue());
        assertNull(vm.letterFState.getValue());
        assertEquals(Arrays.asList(new SubmitGuess("flame"), AdvanceAttempt.INSTANCE), events.subList(events.size() - 2, events.size()));
        assertEquals(1, vm.guessCount);
        assertEquals("     ", vm.currentGuess);
        assertEquals(0, vm.cursorPosition);
    }

    @Test
    public void unknownWordShakesTheRowAndKeepsIt() {
        GameViewModel vm = playing();
        observe(vm);
        // A word that isn't accepted posts ShakeCurrentRow as the last event, submits nothing and
        // keeps the typed letters.
        guess(vm, "zzzzz");
        assertEquals(ShakeCurrentRow.INSTANCE, events.get(events.size() - 1));
        assertFalse(events.contains(new SubmitGuess("flame")));
        assertEquals(0, vm.guessCount);
        assertEquals("zzzzz", vm.currentGuess);
    }

    @Test
    public void sixthWrongGuessEndsTheRoundAsALoss() {
        GameViewModel vm = playing();
        observe(vm);
        for (int row = 0; row < 5; row++) {
            guess(vm, "alarm");
            // Each of the first five misses blanks the row for the next attempt.
            assertEquals("     ", vm.currentGuess);
        }
        assertEquals(5, vm.guessCount);
        assertNull(lastNewGame());
        guess(vm, "alarm");
        assertEquals(new NewGame(false, "flame", false, false, false), lastNewGame());
        // The sixth miss leaves guessCount at 5 and the letters in place, and a loss still moves
        // level to 2.
        assertEquals(5, vm.guessCount);
        assertEquals("alarm", vm.currentGuess);
        assertEquals(2f, AppExtensionsKt.getLevel(vm.getPreferences()), 0f);
        assertEquals(0f, AppExtensionsKt.getCorrectGuesses(vm.getPreferences()), 0f);
    }

    @Test
    public void winsCountStatisticsAndStreaks() {
        GameViewModel vm = playing();
        observe(vm);
        guess(vm, "flame");
        assertEquals(new NewGame(true, "flame", false, false, false), lastNewGame());
        type(vm, "a");
        // After a win, further typing is ignored until a new game starts.
        assertEquals("flame", vm.currentGuess);

        vm.startNewGame(false);
        // After one win, the status text shows level 2.
        assertEquals("Level 2", vm.statusTextUi.getValue());
        guess(vm, "alarm");
        guess(vm, "gaged");
        vm.startNewGame(false);
        for (int row = 0; row < 6; row++) {
            guess(vm, "alarm");
        }

        // Trace: flame is won in one guess (oneGuess 1), gaged in two (twoGuesses 1) and chimp is
        // lost after six. That gives level 4, 2 correct, a current streak reset to 0, a best
        // streak of 2, and all three words excluded.
        SharedPreferences p = vm.getPreferences();
        assertEquals(4f, AppExtensionsKt.getLevel(p), 0f);
        assertEquals(2f, AppExtensionsKt.getCorrectGuesses(p), 0f);
        assertEquals(1f, AppExtensionsKt.getOneGuess(p), 0f);
        assertEquals(1f, AppExtensionsKt.getTwoGuesses(p), 0f);
        assertEquals(0, p.getInt("spKeyCurrentStreak", -1));
        assertEquals(2, p.getInt("spKeyBestStreak", -1));
        assertEquals(new HashSet<>(Arrays.asList("flame", "gaged", "chimp")), p.getStringSet("spKeyExcludedWords", null));
    }

    @Test
    public void premiumOfferAtLevelElevenAndRatingFromFifteen() {
        GameViewModel vm = playing();
        SharedPreferences p = vm.getPreferences();
        observe(vm);
        p.edit().putFloat("spKeyLevel", 10f).apply();
        // Winning from level 10 offers the free trial, but not yet the rating prompt.
        guess(vm, vm.answer);
        assertTrue(lastNewGame().showFreeTrial);
        assertFalse(lastNewGame().showInAppRating);

        p.edit().putFloat("spKeyLevel", 10f).putBoolean("spKeyIsPremium", true).apply();
        vm.startNewGame(false);
        guess(vm, vm.answer);
        // A premium player gets no free-trial offer at the same level.
        assertFalse(lastNewGame().showFreeTrial);

        p.edit().putFloat("spKeyLevel", 14f).apply();
        vm.startNewGame(false);
        guess(vm, vm.answer);
        // Winning from level 14 asks for a rating; once spKeyInAppRatingShown is stored, it no
        // longer does.
        assertTrue(lastNewGame().showInAppRating);

        p.edit().putBoolean("spKeyInAppRatingShown", true).apply();
        vm.startNewGame(false);
        guess(vm, vm.answer);
        assertFalse(lastNewGame().showInAppRating);
    }

    @Test
    public void emptyCursorMovesChangeNothing() {
        GameViewModel vm = playing();
        String backspace = vm.resources.getString(R.string.keyBackspace);
        String clear = vm.resources.getString(R.string.keyClear);
        observe(vm);
        vm.onKeyPressed(backspace);
        // Backspace with the cursor at 0 changes nothing and posts nothing.
        assertTrue(events.isEmpty());

        type(vm, "ab");
        vm.onKeyPressed(backspace);
        assertEquals("a    ", vm.currentGuess);
        // Each typed key posts a GuessChanged and KeyPressed pair, so events 0 to 3 belong to "ab"
        // and backspace's pair sits at 4 and 5.
        assertEquals(Arrays.asList(new GuessChanged("a    "), new KeyPressed(1, true)), events.subList(4, 6));

        type(vm, "bcdef");
        // Typing past five tiles drops the extra letter f, and the cursor stops at 5.
        assertEquals("abcde", vm.currentGuess);
        assertEquals(5, vm.cursorPosition);
        int before = events.size();
        // Clear with the cursor at 5, past the last tile, posts nothing.
        vm.onKeyPressed(clear);
        assertEquals(before, events.size());

        // clear blanks the tile under the cursor without moving it
        vm.cursorPosition = 1;
        vm.onKeyPressed(clear);
        assertEquals("a cde", vm.currentGuess);
        assertEquals(1, vm.cursorPosition);
    }

    @Test
    public void tutorialPlaysItsStepsThenStartsTheFirstRound() {
        GameViewModel vm = create();
        observe(vm);
        // Without the onboarding flag, creation posts only CreateTooltip and picks no answer.
        assertEquals(Arrays.asList(CreateTooltip.INSTANCE), events);
        assertNull(vm.answer);
        assertEquals(0, vm.onboardingVisibility.getValue());

        // step 0 grades "smart" against "craft"
        vm.advanceOnboarding();
        assertEquals(0, vm.letterSState.getValue());
        assertEquals(0, vm.letterMState.getValue());
        assertEquals(2, vm.letterAState.getValue());
        assertEquals(1, vm.letterRState.getValue());
        assertEquals(2, vm.letterTState.getValue());
        assertEquals(8, vm.onboardingVisibility.getValue());
        for (int step = 1; step < 5; step++) {
            vm.advanceOnboarding();
        }
        // Steps 1 to 4 each post a ShowOnboarding with their stage number.
        assertEquals(0, vm.onboardingVisibility.getValue());
        List<Object> steps = new ArrayList<>();
        for (Object event : events) {
            if (event instanceof ShowOnboarding) {
                steps.add(((ShowOnboarding) event).stage);
            }
        }
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), steps);

        // Advancing past the last step ends the tutorial. It posts StartGame, takes the first
        // word, stores the onboarding flag and leaves level at 1.
        vm.advanceOnboarding();
        assertEquals(StartGame.INSTANCE, events.get(events.size() - 1));
        assertEquals("flame", vm.answer);
        assertFalse(vm.inTutorial);
        assertTrue(vm.getPreferences().getBoolean("spKeyHaveShownOnboarding", false));
        assertEquals(1f, AppExtensionsKt.getLevel(vm.getPreferences()), 0f);
    }

    @Test
    public void eventsReachTheObserverOnceAndInOrder() {
        // Dark mode is stored before create, so the constructor posts ThemeChanged(true).
        prefs().edit().putBoolean("spKeyIsDarkMode", true).apply();
        GameViewModel vm = create();
        ResumedOwner first = observe(vm);
        // Events posted before any observer existed arrive on subscription, in posting order.
        assertEquals(Arrays.asList(CreateTooltip.INSTANCE, new ThemeChanged(true)), events);
        vm.onKeyPressed("s");
        assertEquals(Arrays.asList(new GuessChanged("s    "), new KeyPressed(0, false)), events.subList(2, 4));

        first.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // With the first owner destroyed, these events reach no one yet and are kept for the next
        // observer.
        vm.postEvent(RateApp.INSTANCE, false);
        vm.postEvent(ShowStore.INSTANCE, false);
        assertEquals(4, events.size());
        events.clear();
        observe(vm);
        // The next observer gets the held events once each, in the order they were posted.
        assertEquals(Arrays.asList(RateApp.INSTANCE, ShowStore.INSTANCE), events);
    }

}

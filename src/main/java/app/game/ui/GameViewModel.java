/*
 * Runs an Android five-cell word-guessing game. It loads a guess dictionary and an answer queue
 * from assets, tracks the row being typed, grades guesses against the answer, and stores level,
 * streak and guess statistics in preferences. Screen state sits in MutableLiveData fields, each
 * paired with a mapped LiveData for the view, and one-off actions go out through postEvent. A
 * round takes its answer from the head of wordQueue in refresh or startNewGame, fills currentGuess
 * through onKeyPressed, and grades it in evaluateGuess, which calls recordResult once when the
 * round is won or the sixth guess fails. On first launch, repeated advanceOnboarding calls play a
 * scripted round, and the last call starts the first real game.
 */
package app.game.ui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.extensions.AppExtensionsKt;
import base.ResultStore;
import livedata.LiveDataMapper;
import resources.ResourceProvider;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.io.TextStreamsKt;
import co.welridor.wordtapgame.R;

/**
 * getPreferences and postEvent, used throughout, are inherited from ResultStore.
 */
public final class GameViewModel extends ResultStore {
    /**
     * Supplies the Android context for assets and sounds, and the string resources that
     * onKeyPressed compares keys against.
     */
    public final ResourceProvider resources;

    /**
     * Answers still to play. Each new round takes and removes index 0, so starting a round on an
     * empty queue makes get(0) throw IndexOutOfBoundsException. Excluded words are removed after
     * every load.
     */
    public final ArrayList wordQueue;
    /**
     * Word the current guess is graded against. It is null until the first word is taken, and the
     * scripted onboarding round sets it to craft.
     */
    public String answer;
    /**
     * Maps a guess string to an Integer. evaluateGuess accepts a guess only when its value is
     * exactly 1, so absent words and words with other values both shake the row.
     */
    public final HashMap dictionary;

    /**
     * Zero-based index of the current attempt, from 0 to 5. evaluateGuess stops advancing at 5, so
     * a round allows six graded guesses.
     */
    public int guessCount;
    /**
     * Next cell to fill, from 0 to 5. The value 5 means the row is full, and further letters are
     * ignored until a backspace.
     */
    public int cursorPosition;

    /**
     * Set when the answer is guessed. It blocks further key edits and selects the win branch in
     * recordResult.
     */
    public boolean solved;
    /**
     * onKeyPressed ignores every edit while this is false. It starts true.
     */
    public boolean inputEnabled;
    /**
     * Five characters long as long as keys are single characters. A space marks an empty cell,
     * which is why every reset uses five spaces.
     */
    public String currentGuess;

    /**
     * Plays the key and tap sounds, with at most five streams at once.
     */
    public final SoundPool soundPool;
    public final int keySoundId;
    public final int tapSoundId;

    /**
     * Guards recordResult so that each round is recorded at most once. startNewGame sets it back
     * to true.
     */
    public boolean statsPending;

    /**
     * Next onboarding step to show, counting up from 0. advanceOnboarding finishes the tutorial
     * once this reaches 5.
     */
    public int tutorialStep;
    /**
     * refresh sets this when onboarding has not been shown. While it is true, key presses make no
     * sound and recordResult does nothing.
     */
    public boolean inTutorial;

    /**
     * This class writes each MutableLiveData below. The Ui partner is what the view observes,
     * built by LiveDataMapper.map from the source, a starting value and a mapper.
     */
    public final MutableLiveData screenVisibility;
    public final LiveData screenVisibilityUi;
    public final MutableLiveData premiumVisibility;
    public final LiveData premiumVisibilityUi;
    public final MutableLiveData onboardingVisibility;
    public final LiveData onboardingVisibilityUi;
    public final MutableLiveData keyboardCoverVisibility;
    public final LiveData keyboardCoverVisibilityUi;
    public final MutableLiveData gameVisibility;
    public final LiveData gameVisibilityUi;
    public final MutableLiveData gameCompleteVisibility;
    public final LiveData gameCompleteVisibilityUi;
    public final MutableLiveData darkThemeFlag;
    public final LiveData darkThemeFlagUi;
    public final MutableLiveData colorBlindFlag;
    public final LiveData colorBlindFlagUi;
    public final MutableLiveData statusText;
    public final LiveData statusTextUi;
    public final MutableLiveData backgroundColor;
    public final LiveData backgroundColorUi;
    public final MutableLiveData imageTint;
    public final LiveData imageTintUi;
    public final MutableLiveData buttonColor;
    public final LiveData buttonColorUi;
    public final MutableLiveData textColor;
    public final LiveData textColorUi;
    /**
     * Holds the tutorial step being shown. Both tutorial text values below are derived from it.
     */
    public final MutableLiveData shownTutorialStep;
    public final LiveData tutorialTooltipTextUi;
    public final LiveData tutorialPanelTextUi;

    // Per-letter keyboard state: -1 unset, 0 absent, 1 present, 2 in the right place
    public final MutableLiveData letterAState;
    public final MutableLiveData letterBState;
    public final MutableLiveData letterCState;
    public final MutableLiveData letterDState;
    public final MutableLiveData letterEState;
    public final MutableLiveData letterFState;
    public final MutableLiveData letterGState;
    public final MutableLiveData letterHState;
    public final MutableLiveData letterIState;
    public final MutableLiveData letterJState;
    public final MutableLiveData letterKState;
    public final MutableLiveData letterLState;
    public final MutableLiveData letterMState;
    public final MutableLiveData letterNState;
    public final MutableLiveData letterOState;
    public final MutableLiveData letterPState;
    public final MutableLiveData letterQState;
    public final MutableLiveData letterRState;
    public final MutableLiveData letterSState;
    public final MutableLiveData letterTState;
    public final MutableLiveData letterUState;
    public final MutableLiveData letterVState;
    public final MutableLiveData letterWState;
    public final MutableLiveData letterXState;
    public final MutableLiveData letterYState;
    public final MutableLiveData letterZState;
    /**
     * Each starts at -1, the unset state, until a graded guess writes 0, 1 or 2.
     */
    public final LiveData letterAStateUi;
    public final LiveData letterBStateUi;
    public final LiveData letterCStateUi;
    public final LiveData letterDStateUi;
    public final LiveData letterEStateUi;
    public final LiveData letterFStateUi;
    public final LiveData letterGStateUi;
    public final LiveData letterHStateUi;
    public final LiveData letterIStateUi;
    public final LiveData letterJStateUi;
    public final LiveData letterKStateUi;
    public final LiveData letterLStateUi;
    public final LiveData letterMStateUi;
    public final LiveData letterNStateUi;
    public final LiveData letterOStateUi;
    public final LiveData letterPStateUi;
    public final LiveData letterQStateUi;
    public final LiveData letterRStateUi;
    public final LiveData letterSStateUi;
    public final LiveData letterTStateUi;
    public final LiveData letterUStateUi;
    public final LiveData letterVStateUi;
    public final LiveData letterWStateUi;
    public final LiveData letterXStateUi;
    public final LiveData letterYStateUi;
    public final LiveData letterZStateUi;

    /**
     * Order matters here. Every field that refresh reads, including the queue, the dictionary, the
     * sound pool and all the LiveData, is created before refresh(false) runs at the end.
     */
    public GameViewModel(ResourceProvider resourceProvider) {
        super();
        resources = resourceProvider;
        wordQueue = new ArrayList<>();
        inputEnabled = true;
        statsPending = true;
        currentGuess = "     ";
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        soundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(5).build();
        Context context = resourceProvider.context;
        keySoundId = soundPool.load(context, R.raw.key_click, 1);
        tapSoundId = soundPool.load(context, R.raw.tap, 1);
        dictionary = new HashMap<>();
        screenVisibility = new MutableLiveData();
        screenVisibilityUi = LiveDataMapper.map(screenVisibility, View.GONE, GameMappers.SCREEN_VISIBILITY);
        premiumVisibility = new MutableLiveData();
        premiumVisibilityUi = LiveDataMapper.map(premiumVisibility, View.GONE, ExtraGameMappers.PREMIUM_VISIBILITY);
        onboardingVisibility = new MutableLiveData();
        onboardingVisibilityUi = LiveDataMapper.map(onboardingVisibility, View.GONE, GameMappers.ONBOARDING_VISIBILITY);
        keyboardCoverVisibility = new MutableLiveData();
        keyboardCoverVisibilityUi = LiveDataMapper.map(keyboardCoverVisibility, View.GONE, GameMappers.KEYBOARD_COVER_VISIBILITY);
        gameVisibility = new MutableLiveData();
        gameVisibilityUi = LiveDataMapper.map(gameVisibility, View.VISIBLE, GameMappers.GAME_VISIBILITY);
        gameCompleteVisibility = new MutableLiveData();
        gameCompleteVisibilityUi = LiveDataMapper.map(gameCompleteVisibility, View.GONE, GameMappers.GAME_COMPLETE_VISIBILITY);
        darkThemeFlag = new MutableLiveData();
        darkThemeFlagUi = LiveDataMapper.map(darkThemeFlag, 0, GameMappers.DARK_THEME_FLAG);
        colorBlindFlag = new MutableLiveData();
        colorBlindFlagUi = LiveDataMapper.map(colorBlindFlag, 0, GameMappers.COLOR_BLIND_FLAG);
        statusText = new MutableLiveData();
        // Until a level is posted, the status shows the level format filled with 1. Later values
        // pass through MessageFormatter(this, 0).
        statusTextUi = LiveDataMapper.map(statusText,
                String.format(resourceProvider.getString(R.string.levelFormat), 1),
                new MessageFormatter(this, 0));
        backgroundColor = new MutableLiveData();
        backgroundColorUi = LiveDataMapper.map(backgroundColor, R.color.backgroundLight, GameMappers.BACKGROUND_COLOR);
        imageTint = new MutableLiveData();
        imageTintUi = LiveDataMapper.map(imageTint, R.color.textDark, GameMappers.IMAGE_TINT);
        buttonColor = new MutableLiveData();
        buttonColorUi = LiveDataMapper.map(buttonColor, R.color.buttonLight, GameMappers.BUTTON_COLOR);
        textColor = new MutableLiveData();
        textColorUi = LiveDataMapper.map(textColor, R.color.textLight, ExtraGameMappers.TEXT_COLOR);
        shownTutorialStep = new MutableLiveData();
        // The tooltip starts on the first step text and the panel on the intro text. Both follow
        // the same shownTutorialStep source, through MessageFormatter indexes 3 and 4.
        tutorialTooltipTextUi = LiveDataMapper.map(shownTutorialStep, resourceProvider.getText(R.string.tutorialStep1), new MessageFormatter(this, 3));
        tutorialPanelTextUi = LiveDataMapper.map(shownTutorialStep, resourceProvider.getText(R.string.tutorialIntro), new MessageFormatter(this, 4));
        letterAState = new MutableLiveData();
        letterBState = new MutableLiveData();
        letterCState = new MutableLiveData();
        letterDState = new MutableLiveData();
        letterEState = new MutableLiveData();
        letterFState = new MutableLiveData();
        letterGState = new MutableLiveData();
        letterHState = new MutableLiveData();
        letterIState = new MutableLiveData();
        letterJState = new MutableLiveData();
        letterKState = new MutableLiveData();
        letterLState = new MutableLiveData();
        letterMState = new MutableLiveData();
        letterNState = new MutableLiveData();
        letterOState = new MutableLiveData();
        letterPState = new MutableLiveData();
        letterQState = new MutableLiveData();
        letterRState = new MutableLiveData();
        letterSState = new MutableLiveData();
        letterTState = new MutableLiveData();
        letterUState = new MutableLiveData();
        letterVState = new MutableLiveData();
        letterWState = new MutableLiveData();
        letterXState = new MutableLiveData();
        letterYState = new MutableLiveData();
        letterZState = new MutableLiveData();
        // Letters U to Z use ExtraGameMappers and the rest use GameMappers. All start at -1.
        letterAStateUi = LiveDataMapper.map(letterAState, -1, GameMappers.LETTER_A);
        letterBStateUi = LiveDataMapper.map(letterBState, -1, GameMappers.LETTER_B);
        letterCStateUi = LiveDataMapper.map(letterCState, -1, GameMappers.LETTER_C);
        letterDStateUi = LiveDataMapper.map(letterDState, -1, GameMappers.LETTER_D);
        letterEStateUi = LiveDataMapper.map(letterEState, -1, GameMappers.LETTER_E);
        letterFStateUi = LiveDataMapper.map(letterFState, -1, GameMappers.LETTER_F);
        letterGStateUi = LiveDataMapper.map(letterGState, -1, GameMappers.LETTER_G);
        letterHStateUi = LiveDataMapper.map(letterHState, -1, GameMappers.LETTER_H);
        letterIStateUi = LiveDataMapper.map(letterIState, -1, GameMappers.LETTER_I);
        letterJStateUi = LiveDataMapper.map(letterJState, -1, GameMappers.LETTER_J);
        letterKStateUi = LiveDataMapper.map(letterKState, -1, GameMappers.LETTER_K);
        letterLStateUi = LiveDataMapper.map(letterLState, -1, GameMappers.LETTER_L);
        letterMStateUi = LiveDataMapper.map(letterMState, -1, GameMappers.LETTER_M);
        letterNStateUi = LiveDataMapper.map(letterNState, -1, GameMappers.LETTER_N);
        letterOStateUi = LiveDataMapper.map(letterOState, -1, GameMappers.LETTER_O);
        letterPStateUi = LiveDataMapper.map(letterPState, -1, GameMappers.LETTER_P);
        letterQStateUi = LiveDataMapper.map(letterQState, -1, GameMappers.LETTER_Q);
        letterRStateUi = LiveDataMapper.map(letterRState, -1, GameMappers.LETTER_R);
        letterSStateUi = LiveDataMapper.map(letterSState, -1, GameMappers.LETTER_S);
        letterTStateUi = LiveDataMapper.map(letterTState, -1, GameMappers.LETTER_T);
        letterUStateUi = LiveDataMapper.map(letterUState, -1, ExtraGameMappers.LETTER_U);
        letterVStateUi = LiveDataMapper.map(letterVState, -1, ExtraGameMappers.LETTER_V);
        letterWStateUi = LiveDataMapper.map(letterWState, -1, ExtraGameMappers.LETTER_W);
        letterXStateUi = LiveDataMapper.map(letterXState, -1, ExtraGameMappers.LETTER_X);
        letterYStateUi = LiveDataMapper.map(letterYState, -1, ExtraGameMappers.LETTER_Y);
        letterZStateUi = LiveDataMapper.map(letterZState, -1, ExtraGameMappers.LETTER_Z);
        // Passing false lets refresh take the first answer at once, but only when onboarding was
        // already shown.
        refresh(false);
    }

    /** The sound pool lives as long as this view model, so it is released with it. */
    @Override
    protected void onCleared() {
        soundPool.release();
    }

    /**
     * These settings are read from preferences on every call, so a changed toggle counts the next
     * time it is checked. Each defaults to false.
     */
    public final boolean isColorBlind() {
        return getPreferences().getBoolean("spKeyIsColorBlind", false);
    }

    public final boolean isDarkMode() {
        return getPreferences().getBoolean("spKeyIsDarkMode", false);
    }

    public final boolean isMuted() {
        return getPreferences().getBoolean("spKeyIsMuted", false);
    }

    /**
     * Rebuilds screen state from preferences. It reloads the word lists, applies the theme and
     * color-blind flags, then shows either the completion screen or the game. With skipNewWord
     * true the current answer is kept; otherwise a new one is taken, but only once onboarding is
     * done.
     */
    public final void refresh(boolean skipNewWord) {
        loadWordLists();
        updateThemeColors();
        colorBlindFlag.setValue(isColorBlind() ? 1 : 0);
        // A finished game shows only the completion screen and skips onboarding and word
        // selection.
        if (getPreferences().getBoolean("spKeyIsGameComplete", false)) {
            screenVisibility.setValue(View.VISIBLE);
            gameVisibility.setValue(View.GONE);
            gameCompleteVisibility.setValue(View.VISIBLE);
        } else {
            // First launch enters tutorial mode, covers the keyboard and posts CreateTooltip.
            if (!getPreferences().getBoolean("spKeyHaveShownOnboarding", false)) {
                inTutorial = true;
                postEvent(CreateTooltip.INSTANCE, false);
                onboardingVisibility.setValue(View.VISIBLE);
                keyboardCoverVisibility.setValue(View.VISIBLE);
            }

            // In dark mode, screenVisibility is not set here; a ThemeChanged event is posted
            // instead.
            if (isDarkMode()) {
                postEvent(new ThemeChanged(true), false);
            } else {
                screenVisibility.setValue(View.VISIBLE);
            }

            // The onboarding flag is read again. On first launch it is still false, so the queue
            // is untouched and the tutorial's last step picks the answer through startNewGame.
            if (!skipNewWord && getPreferences().getBoolean("spKeyHaveShownOnboarding", false)) {
                String word = (String) wordQueue.get(0);
                wordQueue.remove(0);
                answer = word;
                statusText.setValue(AppExtensionsKt.getLevel(getPreferences()));
            }
        }
    }

    /**
     * Reads dict.txt and then words.txt as UTF-8, line by line, handing each line to a
     * MessageFormatter callback with index 1 and 2 respectively. It then removes every excluded
     * word from wordQueue. It is called on every refresh and on a full restart.
     */
    public final void loadWordLists() {
        try {
            InputStream dictStream = resources.context.getAssets().open("dict.txt");
            InputStreamReader dictReader = new InputStreamReader(dictStream, StandardCharsets.UTF_8);
            TextStreamsKt.forEachLine(new BufferedReader(dictReader, 8192),
                    new MessageFormatter(this, 1));
            InputStream wordsStream = resources.context.getAssets().open("words.txt");
            InputStreamReader wordsReader = new InputStreamReader(wordsStream, StandardCharsets.UTF_8);
            TextStreamsKt.forEachLine(new BufferedReader(wordsReader, 8192),
                    new MessageFormatter(this, 2));
            // Excluded words are the answers recordResult has stored. A missing set counts as
            // empty.
            Set<String> stored = getPreferences().getStringSet("spKeyExcludedWords", new LinkedHashSet<>());
            Set<String> excluded = stored == null ? new LinkedHashSet<>() : stored;
            wordQueue.removeAll(excluded);
        } catch (Throwable thrown) {
            // Any failure, such as a missing asset, is rethrown as it is, checked or not, through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Starts the next round. It takes the head of wordQueue, updates the status text, and resets
     * the attempt, the cursor, the row, the flags and all 26 letter states to -1. With initial
     * true it first clears the preferences, posts ResetBoard and reloads the lists.
     */
    public final void startNewGame(boolean initial) {
        if (initial) {
            getPreferences().edit().clear().apply();
            postEvent(ResetBoard.INSTANCE, false);
            // The queue is cleared before reloading, so the fresh load starts from an empty list.
            wordQueue.clear();
            loadWordLists();
        }

        // As in refresh, an empty queue makes get(0) throw.
        String word = (String) wordQueue.get(0);
        wordQueue.remove(0);
        answer = word;
        statusText.setValue(AppExtensionsKt.getLevel(getPreferences()));
        guessCount = 0;
        cursorPosition = 0;
        solved = false;
        statsPending = true;
        currentGuess = "     ";
        // One boxed value is reused for all 26 letters.
        Integer unset = -1;
        letterAState.setValue(unset);
        letterBState.setValue(unset);
        letterCState.setValue(unset);
        letterDState.setValue(unset);
        letterEState.setValue(unset);
        letterFState.setValue(unset);
        letterGState.setValue(unset);
        letterHState.setValue(unset);
        letterIState.setValue(unset);
        letterJState.setValue(unset);
        letterKState.setValue(unset);
        letterLState.setValue(unset);
        letterMState.setValue(unset);
        letterNState.setValue(unset);
        letterOState.setValue(unset);
        letterPState.setValue(unset);
        letterQState.setValue(unset);
        letterRState.setValue(unset);
        letterSState.setValue(unset);
        letterTState.setValue(unset);
        letterUState.setValue(unset);
        letterVState.setValue(unset);
        letterWState.setValue(unset);
        letterXState.setValue(unset);
        letterYState.setValue(unset);
        letterZState.setValue(unset);
    }

    /**
     * A letter key edits currentGuess at cursorPosition; the backspace and clear keys, recognised
     * by comparing key with string resources, blank a cell instead. Each edit posts GuessChanged
     * with the new row and KeyPressed with the cell index and whether it erased. Edits are dropped
     * when the round is solved or input is disabled.
     */
    public final void onKeyPressed(String key) {
        if (!solved && inputEnabled) {
            if (!key.equals(resources.getString(R.string.keyBackspace)) && !key.equals(resources.getString(R.string.keyClear))) {
                int position = cursorPosition;
                // Letters past the fifth cell are ignored. Example: with "cra  " and the cursor at
                // 3, key f gives "craf " and the cursor moves to 4.
                if (position >= 0 && position < 5) {
                    // Exactly one character is replaced, so the row stays five long only when key
                    // is a single character.
                    currentGuess = currentGuess.substring(0, position) + key + currentGuess.substring(position + 1);
                    postEvent(new GuessChanged(currentGuess), true);
                    postEvent(new KeyPressed(cursorPosition, false), true);
                    cursorPosition++;
                }
            } else if ((!key.equals(resources.getString(R.string.keyClear)) || cursorPosition != 5)
                    && (!key.equals(resources.getString(R.string.keyBackspace)) || cursorPosition != 0)) {
                // Only the backspace key moves the cursor back before blanking. The other key
                // blanks the cell under the cursor in place. For example, "ab   " with the cursor
                // at 2 becomes "a    " with the cursor at 1.
                if (key.equals(resources.getString(R.string.keyBackspace)) && cursorPosition > 0) {
                    cursorPosition--;
                }
                // This point is reached only when the key is not clear with the cursor at 5 and
                // not backspace with the cursor at 0. So position is 0 to 4 here and both
                // substrings stay in range.
                int position = cursorPosition;
                currentGuess = currentGuess.substring(0, position) + " " + currentGuess.substring(position + 1);
                postEvent(new GuessChanged(currentGuess), true);
                postEvent(new KeyPressed(cursorPosition, true), true);
            }
        }

        // The key sound plays for every press outside the tutorial unless muted, even when the
        // edit above was ignored.
        if (!isMuted() && !inTutorial) {
            soundPool.play(keySoundId, 0.5F, 0.5F, 1, 0, 1.0F);
        }
    }

    /**
     * Store the result of the current game to user preferences
     * if the game has not already been recorded
     */
    public final void recordResult() {
        // Runs once per round and never in the tutorial. Clearing statsPending first blocks any
        // later call in the same round.
        if (!inTutorial && statsPending) {
            statsPending = false;
            Set<String> stored = getPreferences().getStringSet("spKeyExcludedWords", new LinkedHashSet<>());
            Set<String> excluded = stored == null ? new LinkedHashSet<>() : stored;
            // The stored set is copied into a new set before the answer is added, and the copy is
            // what gets written back.
            HashSet<String> updatedExcluded = new HashSet<>(excluded);
            updatedExcluded.add(answer);
            getPreferences().edit().putStringSet("spKeyExcludedWords", updatedExcluded).apply();
            // The level goes up by one for every recorded round, won or lost.
            float level = AppExtensionsKt.getLevel(getPreferences());
            getPreferences().edit().putFloat("spKeyLevel", level + 1).apply();

            boolean wasSolved = solved;
            String solvedAnswer = answer;
            // The answer was removed from the queue when the round began, so true means no answer
            // is left for another round.
            boolean noWordsLeft = wordQueue.isEmpty();
            boolean showPremiumOffer;
            // The premium offer is requested only for users who are not premium, and only when the
            // level read after the increment, cast to int, is exactly 11.
            if (!getPreferences().getBoolean("spKeyIsPremium", false)
                    && (int) AppExtensionsKt.getLevel(getPreferences()) == 11) {
                getPreferences().edit().putBoolean("spKeyIsPremium", false).apply();
                showPremiumOffer = true;
            } else {
                showPremiumOffer = false;
            }
            // The rating prompt is requested at level 15 or above while spKeyInAppRatingShown is
            // unset. Nothing here sets that flag.
            boolean showRating = (int) AppExtensionsKt.getLevel(getPreferences()) >= 15
                    && !getPreferences().getBoolean("spKeyInAppRatingShown", false);
            // NewGame is posted before the win or loss statistics below are written.
            postEvent(new NewGame(wasSolved, solvedAnswer, noWordsLeft, showPremiumOffer, showRating), false);

            // A win adds one to the correct count and the current streak, and raises the best
            // streak when it is beaten.
            if (solved) {
                getPreferences().edit()
                        .putFloat("spKeyCorrectGuesses", AppExtensionsKt.getCorrectGuesses(getPreferences()) + 1)
                        .apply();
                int newStreak = getPreferences().getInt("spKeyCurrentStreak", 0) + 1;
                getPreferences().edit().putInt("spKeyCurrentStreak", newStreak).apply();
                int currentStreak = getPreferences().getInt("spKeyCurrentStreak", 0);
                if (currentStreak > getPreferences().getInt("spKeyBestStreak", 0)) {
                    getPreferences().edit().putInt("spKeyBestStreak", currentStreak).apply();
                }

                // guessCount is zero-based: 0 means solved on the first guess
                switch (guessCount) {
                    case 0:
                        getPreferences().edit()
                                .putFloat("spKeyOneGuess", AppExtensionsKt.getOneGuess(getPreferences()) + 1).apply();
                        break;
                    case 1:
                        getPreferences().edit()
                                .putFloat("spKeyTwoGuesses", AppExtensionsKt.getTwoGuesses(getPreferences()) + 1).apply();
                        break;
                    // Example: a win on the third row has guessCount 2, so spKeyThreeGuesses goes
                    // up by one.
                    case 2:
                        getPreferences().edit()
                                .putFloat("spKeyThreeGuesses", AppExtensionsKt.getThreeGuesses(getPreferences()) + 1).apply();
                        break;
                    case 3:
                        getPreferences().edit()
                                .putFloat("spKeyFourGuesses", AppExtensionsKt.getFourGuesses(getPreferences()) + 1).apply();
                        break;
                    case 4:
                        getPreferences().edit()
                                .putFloat("spKeyFiveGuesses", AppExtensionsKt.getFiveGuesses(getPreferences()) + 1).apply();
                        break;
                    case 5:
                        getPreferences().edit()
                                .putFloat("spKeySixGuesses", AppExtensionsKt.getSixGuesses(getPreferences()) + 1).apply();
                        break;
                    // evaluateGuess keeps guessCount at 5 or below, so no bucket is expected to be
                    // missed.
                    default:
                        break;
                }
            } else {
                // A loss, such as a wrong sixth guess, resets the current streak to 0 and keeps
                // the best streak.
                getPreferences().edit().putInt("spKeyCurrentStreak", 0).apply();
            }
        }
    }

    /**
     * Each call shows the next tutorial step and plays the tap sound. Calls made while
     * tutorialStep is 0 to 4 publish that step and post ShowOnboarding. The sixth call starts the
     * first real game, leaves tutorial mode, hides the overlays and stores that onboarding was
     * shown.
     */
    public final void advanceOnboarding() {
        int step = tutorialStep;
        Integer hidden = View.GONE;

        // Step 0 plays a scripted round against the answer "craft". Typing "smart" from cursor 0
        // fills the row, and evaluateGuess then grades it. The grading only happens if "smart"
        // maps to 1 in dictionary.
        if (step == 0) {
            // The panel is hidden during the scripted round and shown again at step 4.
            onboardingVisibility.setValue(hidden);
            answer = "craft";
            currentGuess = "smart";
            // Typing through onKeyPressed posts the same GuessChanged and KeyPressed events a
            // player's keys would. No key sound plays while inTutorial is true.
            onKeyPressed("s");
            onKeyPressed("m");
            onKeyPressed("a");
            onKeyPressed("r");
            onKeyPressed("t");
            // If smart is accepted, grading it against craft gives s and m 0, r 1 (in craft but
            // never in the same place) and a and t 2. smart is not craft, so the row advances,
            // guessCount becomes 1 and recordResult is not reached.
            evaluateGuess();
        } else if (step == 4) {
            onboardingVisibility.setValue(View.VISIBLE);
        }

        if (tutorialStep < 5) {
            shownTutorialStep.setValue(tutorialStep);
            postEvent(new ShowOnboarding(tutorialStep), false);
            tutorialStep++;
        } else {
            // startNewGame(false) replaces the scripted answer and resets the attempt, row and
            // letter states that the scripted round left behind.
            startNewGame(false);
            inTutorial = false;
            onboardingVisibility.setValue(hidden);
            keyboardCoverVisibility.setValue(hidden);
            // Once this flag is stored, later refresh calls skip the tutorial and take a word
            // directly.
            getPreferences().edit().putBoolean("spKeyHaveShownOnboarding", true).apply();
            postEvent(StartGame.INSTANCE, false);
        }

        playTapSound();
    }

    /**
     * Plays the quieter tap sound at volume 0.2 unless muted. Unlike the key sound, it also plays
     * during the tutorial.
     */
    public final void playTapSound() {
        if (!isMuted()) {
            soundPool.play(tapSoundId, 0.2F, 0.2F, 1, 0, 1.0F);
        }
    }

    /**
     * Stores the premium flag, then hides the premium view for premium users and shows it
     * otherwise.
     */
    public final void setPremium(boolean premium) {
        getPreferences().edit().putBoolean("spKeyIsPremium", premium).apply();
        Integer visibility = premium ? View.GONE : View.VISIBLE;
        premiumVisibility.setValue(visibility);
    }

    /**
     * Pushes one value per themed element, choosing the dark color resources in dark mode and the
     * light ones otherwise. The image tint and the text color use the same pair of resources.
     */
    public final void updateThemeColors() {
        darkThemeFlag.setValue(isDarkMode() ? 1 : 0);
        backgroundColor.setValue(isDarkMode() ? R.color.backgroundDark : R.color.backgroundLight);
        imageTint.setValue(isDarkMode() ? R.color.textDark : R.color.textLight);
        buttonColor.setValue(isDarkMode() ? R.color.buttonDark : R.color.buttonLight);
        textColor.setValue(isDarkMode() ? R.color.textDark : R.color.textLight);
    }

    /**
     * Grades the current guess. An unknown word posts ShakeCurrentRow and leaves the row as
     * typed. A known word updates the keyboard letter states, then either ends the round or moves
     * to the next row. The tap sound plays in every case.
     */
    public final void evaluateGuess() {
        // only guesses found in the dictionary with value 1 are accepted
        Integer known = (Integer) dictionary.get(currentGuess);
        if (known == null || known.intValue() != 1) {
            postEvent(ShakeCurrentRow.INSTANCE, false);
        } else {
            // SubmitGuess carries the answer and is posted before any letter state changes.
            postEvent(new SubmitGuess(answer), true);
            String guess = currentGuess;
            String distinctLetters = "";
            for (int position = 0; position < guess.length(); position++) {
                char letter = guess.charAt(position);
                if (distinctLetters.indexOf(letter) < 0) {
                    distinctLetters = distinctLetters + letter;
                }

                int state;
                // A letter's state depends only on which letter it is: 0 if the answer lacks it, 1
                // if present, 2 if some position holds that letter in both guess and answer. So
                // repeated letters in one guess write the same value. Example, answer craft and
                // guess trace: t 1, r 2, a 2, c 1, e 0.
                if (answer.indexOf(currentGuess.charAt(position)) < 0) {
                    state = 0;
                } else {
                    state = 1;
                    int length = answer.length();
                    for (int other = 0; other < length; other++) {
                        if (answer.charAt(other) == currentGuess.charAt(other)
                                && answer.charAt(other) == currentGuess.charAt(position)) {
                            state = 2;
                        }
                    }
                }

                // Only lowercase a to z update a key. Any other character, such as a space, is
                // skipped.
                switch (currentGuess.charAt(position)) {
                    case 'a':
                        letterAState.setValue(state);
                        break;
                    case 'b':
                        letterBState.setValue(state);
                        break;
                    case 'c':
                        letterCState.setValue(state);
                        break;
                    case 'd':
                        letterDState.setValue(state);
                        break;
                    case 'e':
                        letterEState.setValue(state);
                        break;
                    case 'f':
                        letterFState.setValue(state);
                        break;
                    case 'g':
                        letterGState.setValue(state);
                        break;
                    case 'h':
                        letterHState.setValue(state);
                        break;
                    case 'i':
                        letterIState.setValue(state);
                        break;
                    case 'j':
                        letterJState.setValue(state);
                        break;
                    case 'k':
                        letterKState.setValue(state);
                        break;
                    case 'l':
                        letterLState.setValue(state);
                        break;
                    case 'm':
                        letterMState.setValue(state);
                        break;
                    case 'n':
                        letterNState.setValue(state);
                        break;
                    case 'o':
                        letterOState.setValue(state);
                        break;
                    case 'p':
                        letterPState.setValue(state);
                        break;
                    case 'q':
                        letterQState.setValue(state);
                        break;
                    case 'r':
                        letterRState.setValue(state);
                        break;
                    case 's':
                        letterSState.setValue(state);
                        break;
                    case 't':
                        letterTState.setValue(state);
                        break;
                    case 'u':
                        letterUState.setValue(state);
                        break;
                    case 'v':
                        letterVState.setValue(state);
                        break;
                    case 'w':
                        letterWState.setValue(state);
                        break;
                    case 'x':
                        letterXState.setValue(state);
                        break;
                    case 'y':
                        letterYState.setValue(state);
                        break;
                    case 'z':
                        letterZState.setValue(state);
                        break;
                    default:
                        break;
                }
            }

            // A correct guess records a win and leaves the row as typed. The solved flag then
            // blocks further edits.
            if (currentGuess.equals(answer)) {
                solved = true;
                recordResult();
            } else {
                postEvent(AdvanceAttempt.INSTANCE, true);
                int guesses = guessCount;
                // Example: a wrong fourth guess has guessCount 3, which becomes 4, and the row is
                // cleared. A wrong guess at guessCount 5 is the sixth, so it records a loss
                // instead.
                if (guesses < 5) {
                    guessCount = guesses + 1;
                    currentGuess = "     ";
                    cursorPosition = 0;
                } else {
                    recordResult();
                }
            }
        }

        // The tap sound plays for accepted and rejected guesses alike.
        playTapSound();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

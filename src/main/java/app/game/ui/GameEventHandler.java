/*
 * Routes game and UI events to a MainFragment, updating its six word-row RecyclerViews, their
 * LetterTileAdapter instances, its dialogs and its onboarding balloon. One class serves three
 * roles chosen by eventType: 0 dispatches a GameEvent by its subtype, 1 handles a click on the
 * onboarding balloon, and any other value records in SharedPreferences that the in-app rating was
 * shown. The fragment's attempt counter selects which row is shaken, animated or made active, and
 * AdvanceAttempt is the only branch here that changes it. Static state on LetterTileAdapter
 * (selectedPosition and answer) is shared by every adapter. The balloon built on CreateTooltip
 * must exist before ShowOnboarding or a role-1 click reaches it.
 */
package app.game.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.AppExtensionsKt;
import app.ui.binding.DialogSettingsBinding;
import app.ui.binding.DialogTutorialBinding;
import app.ui.binding.FragmentMainBinding;
import app.ui.binding.DialogStatisticsBinding;
import app.ui.binding.OnboardingBalloonBinding;
import com.afollestad.materialdialogs.MaterialDialog;
import app.ui.handlers.DismissHandler;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import co.welridor.wordtapgame.R;
import co.welridor.wordtapgame.ui.game.MainFragment;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

/**
 * A Kotlin Function1, so it can be passed wherever a one-argument callback is expected. The same
 * class is built with different eventType values for different callbacks, as the CreateTooltip
 * branch does for the balloon click.
 */
public final class GameEventHandler extends Lambda implements Function1 {
    /**
     * Selects the role in invoke: 0 treats the argument as a GameEvent, 1 as the clicked balloon
     * View, and any other value ignores the argument and only writes a preference.
     */
    public final int eventType;
    /**
     * Every branch reads or changes this fragment's fields (attempt, adapters, binding, balloon,
     * focusHelper) or calls its methods. Events mutate it directly rather than returning results.
     */
    public final MainFragment fragment;

    /**
     * The 1 passed to Lambda is the arity, matching Function1's single argument.
     */
    public GameEventHandler(MainFragment fragment, int eventType) {
        super(1);
        this.eventType = eventType;
        this.fragment = fragment;
    }

    /**
     * Runs the role picked by eventType and returns Unit.INSTANCE whenever it does not throw. A
     * missing binding, adapter or balloon surfaces as an uninitialized-property exception naming
     * that field, so the fragment must have set these up before events arrive.
     */
    @Override
    public final Object invoke(Object event) {
        // Shared locals start null so each branch can fill them. target stays null when the
        // attempt has no matching row, and maxGuessCount is set only in the statistics branch.
        Float maxGuessCount = null;
        RecyclerView target = null;
        FragmentMainBinding binding = null;
        MainFragment fragment = this.fragment;
        RecyclerView recyclerView;
        switch (this.eventType) {
            case 0:
                // In role 0 the argument must be a GameEvent, or this cast throws. A subtype not
                // matched below falls through with no effect.
                GameEvent gameEvent = (GameEvent) event;
                // Stores the full guess on the fragment and, when a row is active, pushes its
                // letters into that row's tiles. With no active row, only the fragment's copy
                // changes.
                if (gameEvent instanceof GuessChanged) {
                    String guess = ((GuessChanged) gameEvent).guess;
                    fragment.guess = guess;
                    LetterTileAdapter activeAdapter = fragment.activeAdapter;
                    if (activeAdapter != null) {
                        activeAdapter.setLetters(guess);
                    }
                } else if (gameEvent instanceof KeyPressed) {
                    KeyPressed keyPressed = (KeyPressed) gameEvent;
                    int keyPressedPosition = keyPressed.pos;
                    fragment.getClass();
                    // The shared cursor moves past a typed letter but stays on a deleted one.
                    // Example: typing at position 2 sets selectedPosition to 3, while deleting at
                    // position 2 leaves it at 2.
                    LetterTileAdapter.selectedPosition = keyPressed.isDelete ? keyPressedPosition : keyPressedPosition + 1;
                    RecyclerView.Adapter activeAdapter = fragment.activeAdapter;
                    if (activeAdapter != null) {
                        // Redraws two tiles starting at pos. A letter typed at 2 redraws tiles 2
                        // and 3, the second being the new selectedPosition.
                        activeAdapter.notifyItemRangeChanged(keyPressedPosition, 2);
                    }
                } else if (gameEvent instanceof SubmitGuess) {
                    String answer = ((SubmitGuess) gameEvent).answer;
                    fragment.getClass();
                    // Rejects a null answer with an exception before the shared static answer is
                    // replaced, so the adapters never get null from this path.
                    Intrinsics.checkNotNullParameter(answer, "<set-?>");
                    // The field is static, so the answer is visible to all six row adapters, not
                    // just the active one.
                    LetterTileAdapter.answer = answer;
                    LetterTileAdapter activeAdapter = fragment.activeAdapter;
                    if (activeAdapter != null) {
                        // Clears the active row's revealed flag before the redraw below, so its
                        // tiles are rebound with the new answer and the flag false.
                        activeAdapter.revealed = false;
                    }
                    if (activeAdapter != null) {
                        // Rebinds positions 0 to 4, the five tiles of a row.
                        activeAdapter.notifyItemRangeChanged(0, 5);
                    }
                } else if (gameEvent instanceof ShakeCurrentRow) {
                    // Shake the row of the current attempt
                    int currentAttempt = fragment.attempt;
                    // Attempts 0 to 5 pick rvWord1 to rvWord6; for example, attempt 2 shakes
                    // rvWord3. Any other value leaves target null, and nothing is animated.
                    if (currentAttempt != 0) {
                        if (currentAttempt != 1) {
                            if (currentAttempt != 2) {
                                if (currentAttempt != 3) {
                                    if (currentAttempt == 4) {
                                        FragmentMainBinding fragmentBinding = fragment.binding;
                                        if (fragmentBinding != null) {
                                            binding = fragmentBinding;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        target = binding.rvWord5;
                                    } else if (currentAttempt == 5) {
                                        FragmentMainBinding fragmentBinding = fragment.binding;
                                        if (fragmentBinding != null) {
                                            binding = fragmentBinding;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        target = binding.rvWord6;
                                    }
                                } else {
                                    FragmentMainBinding fragmentBinding = fragment.binding;
                                    if (fragmentBinding != null) {
                                        binding = fragmentBinding;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    target = binding.rvWord4;
                                }
                            } else {
                                FragmentMainBinding fragmentBinding = fragment.binding;
                                if (fragmentBinding != null) {
                                    binding = fragmentBinding;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                target = binding.rvWord3;
                            }
                        } else {
                            FragmentMainBinding fragmentBinding = fragment.binding;
                            if (fragmentBinding != null) {
                                binding = fragmentBinding;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            target = binding.rvWord2;
                        }
                    } else {
                        FragmentMainBinding fragmentBinding = fragment.binding;
                        if (fragmentBinding != null) {
                            binding = fragmentBinding;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        target = binding.rvWord1;
                    }
                    if (target != null) {
                        // requireContext throws if the fragment is detached, so this event must
                        // arrive while it is attached.
                        target.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.bounce));
                    }
                } else if (gameEvent instanceof AdvanceAttempt) {
                    // The attempt counter is raised before branching. Attempt value n animates the
                    // row just finished (rvWord n) and makes row n+1 the active adapter. For
                    // example, going from 2 to 3 animates rvWord3 and activates word4Adapter.
                    int attempt = fragment.attempt + 1;
                    fragment.attempt = attempt;
                    // Each of attempts 1 to 5 throws if the next row's adapter was never set. Each
                    // moves the focus helper to the next row only when hasFreeAccess returns true;
                    // otherwise the helper stays where it was.
                    if (attempt == 1) {
                        FragmentMainBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding1.rvWord1;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvWord1");
                        LetterTileAdapter nextAdapter = fragment.word2Adapter;
                        if (nextAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("word2Adapter");
                            throw null;
                        }
                        // The next row becomes the target of later GuessChanged, KeyPressed and
                        // SubmitGuess events, which all go through activeAdapter.
                        fragment.activeAdapter = nextAdapter;
                        if (fragment.hasFreeAccess()) {
                            fragment.focusHelper.attachToRecyclerView(binding1.rvWord2);
                        }
                    } else if (attempt == 2) {
                        FragmentMainBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding2.rvWord2;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvWord2");
                        LetterTileAdapter nextAdapter = fragment.word3Adapter;
                        if (nextAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("word3Adapter");
                            throw null;
                        }
                        fragment.activeAdapter = nextAdapter;
                        if (fragment.hasFreeAccess()) {
                            fragment.focusHelper.attachToRecyclerView(binding2.rvWord3);
                        }
                    } else if (attempt == 3) {
                        FragmentMainBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding3.rvWord3;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvWord3");
                        LetterTileAdapter nextAdapter = fragment.word4Adapter;
                        if (nextAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("word4Adapter");
                            throw null;
                        }
                        fragment.activeAdapter = nextAdapter;
                        if (fragment.hasFreeAccess()) {
                            fragment.focusHelper.attachToRecyclerView(binding3.rvWord4);
                        }
                    } else if (attempt == 4) {
                        FragmentMainBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding4.rvWord4;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvWord4");
                        LetterTileAdapter nextAdapter = fragment.word5Adapter;
                        if (nextAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("word5Adapter");
                            throw null;
                        }
                        fragment.activeAdapter = nextAdapter;
                        if (fragment.hasFreeAccess()) {
                            fragment.focusHelper.attachToRecyclerView(binding4.rvWord5);
                        }
                    } else if (attempt != 5) {
                        FragmentMainBinding binding6 = fragment.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding6.rvWord6;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvWord6");
                    } else {
                        FragmentMainBinding binding5 = fragment.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding5.rvWord5;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvWord5");
                        LetterTileAdapter nextAdapter = fragment.word6Adapter;
                        if (nextAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("word6Adapter");
                            throw null;
                        }
                        fragment.activeAdapter = nextAdapter;
                        if (fragment.hasFreeAccess()) {
                            fragment.focusHelper.attachToRecyclerView(binding5.rvWord6);
                        }
                    }
                    // Every branch above assigns recyclerView, so the chosen row always replays
                    // its appearance animation here.
                    recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(fragment.getContext(), R.anim.appearance_nn_animation));
                    // Passes false for every flag and a null answer. The NewGame branch gives the
                    // same listener type the round's actual result.
                    recyclerView.setLayoutAnimationListener(new AnimationEndListener(fragment, false, false, null, false, false, false));
                    recyclerView.getLayoutAnimation().start();
                } else if (gameEvent instanceof NewGame) {
                    NewGame newGame = (NewGame) gameEvent;
                    boolean isWinner = newGame.isWinner;
                    // Unlike AdvanceAttempt, this branch reads the counter without raising it, so
                    // the row is attempt + 1. Attempts 0 to 3 give rvWord1 to rvWord4, 4 gives
                    // rvWord5, and any other value gives rvWord6; for example, attempt 2 animates
                    // rvWord3.
                    int attempt = fragment.attempt;
                    if (attempt == 0) {
                        FragmentMainBinding fragmentBinding = fragment.binding;
                        if (fragmentBinding != null) {
                            binding = fragmentBinding;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding.rvWord1;
                    } else if (attempt == 1) {
                        FragmentMainBinding fragmentBinding = fragment.binding;
                        if (fragmentBinding != null) {
                            binding = fragmentBinding;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding.rvWord2;
                    } else if (attempt == 2) {
                        FragmentMainBinding fragmentBinding = fragment.binding;
                        if (fragmentBinding != null) {
                            binding = fragmentBinding;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding.rvWord3;
                    } else if (attempt == 3) {
                        FragmentMainBinding fragmentBinding = fragment.binding;
                        if (fragmentBinding != null) {
                            binding = fragmentBinding;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding.rvWord4;
                    } else if (attempt != 4) {
                        FragmentMainBinding fragmentBinding = fragment.binding;
                        if (fragmentBinding != null) {
                            binding = fragmentBinding;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding.rvWord6;
                    } else {
                        FragmentMainBinding fragmentBinding = fragment.binding;
                        if (fragmentBinding != null) {
                            binding = fragmentBinding;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding.rvWord5;
                    }
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "when (attempt) {\n       \u2026binding.rvWord6\n        }");
                    // Premium status is read from the view model's preferences on each event, not
                    // cached on the fragment.
                    SharedPreferences premiumPreferences = fragment.getViewModel().getPreferences();
                    Intrinsics.checkNotNullParameter(premiumPreferences, "<this>");
                    // A missing spKeyIsPremium key counts as false, so a non-premium player has
                    // the focus helper detached from every row when the round ends. A premium
                    // player keeps it attached.
                    if (!premiumPreferences.getBoolean("spKeyIsPremium", false)) {
                        fragment.focusHelper.attachToRecyclerView(null);
                    }
                    recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(fragment.getContext(), R.anim.appearance_nn_animation));
                    String answer = newGame.answer;
                    boolean isGameComplete = newGame.isGameComplete;
                    // The listener receives the round's result: winner flag, answer, completion,
                    // and the showFreeTrial and showInAppRating flags. Whatever follows the
                    // animation depends on these values.
                    recyclerView.setLayoutAnimationListener(new AnimationEndListener(fragment, true, isWinner, answer, isGameComplete, newGame.showFreeTrial, newGame.showInAppRating));
                    recyclerView.getLayoutAnimation().start();
                    // The fragment records the same outcome right after the animation starts. No
                    // branch here sets isRoundOver back to false.
                    fragment.isRoundOver = true;
                    fragment.isWinner = isWinner;
                    fragment.isGameComplete = isGameComplete;
                    fragment.answer = answer;
                    // Completion is persisted with apply, which writes asynchronously. This branch
                    // only ever sets the flag to true.
                    if (isGameComplete) {
                        SharedPreferences completePreferences = fragment.getViewModel().getPreferences();
                        Intrinsics.checkNotNullParameter(completePreferences, "<this>");
                        completePreferences.edit().putBoolean("spKeyIsGameComplete", true).apply();
                    }
                } else if (gameEvent instanceof ResetBoard) {
                    fragment.getClass();
                    // The shared cursor goes back to the first tile before setupWordRows rebuilds
                    // the rows, so the rebuilt rows see position 0 as selected.
                    LetterTileAdapter.selectedPosition = 0;
                    fragment.setupWordRows();
                    FragmentMainBinding resetBinding = fragment.binding;
                    if (resetBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // This hides the right pane until something shows it again.
                    resetBinding.rightPane.setVisibility(View.GONE);
                } else if (gameEvent instanceof ShowStore) {
                    // ShowStore opens the fragment's start-over dialog, passing null.
                    fragment.showStartOverDialog(null);
                } else if (gameEvent instanceof HideKeyboard) {
                    // HideKeyboard opens the settings dialog: a data-bound layout shown in a
                    // MaterialDialog with the library's default behavior.
                    DialogSettingsBinding settingsBinding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.dialog_settings, null, false);
                    Intrinsics.checkNotNullExpressionValue(settingsBinding, "inflate(layoutInflater)");
                    settingsBinding.setViewModel(fragment.getViewModel());
                    // Setting the view lifecycle owner lets the binding observe LiveData exposed
                    // by the view model. Without it, such expressions would not update.
                    settingsBinding.setLifecycleOwner(fragment.getViewLifecycleOwner());
                    // The dialog content is set before show(), and the switches are looked up only
                    // after that. The layout must contain these ids, or the calls below fail.
                    MaterialDialog settingsDialog = new MaterialDialog(fragment.requireContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                    DialogCustomViewExtKt.customView(settingsDialog, null, settingsBinding.getRoot(), false, false, false, false);
                    settingsDialog.show();
                    SwitchCompat soundSwitch = settingsDialog.findViewById(R.id.swSound);
                    SwitchCompat darkModeSwitch = settingsDialog.findViewById(R.id.swVibration);
                    SwitchCompat colorBlindSwitch = settingsDialog.findViewById(R.id.swColorBlind);
                    // The switches start from current state: swSound is on when not muted,
                    // swVibration follows isDarkMode, and swColorBlind follows isColorBlind.
                    soundSwitch.setChecked(!fragment.getViewModel().isMuted());
                    darkModeSwitch.setChecked(fragment.getViewModel().isDarkMode());
                    colorBlindSwitch.setChecked(fragment.getViewModel().isColorBlind());
                    // Listeners are attached only after setChecked, so setting the initial states
                    // does not fire them. Each switch gets its own index, 0 to 2, in the same
                    // order as above.
                    soundSwitch.setOnCheckedChangeListener(new SettingsToggleListener(fragment, 0));
                    darkModeSwitch.setOnCheckedChangeListener(new SettingsToggleListener(fragment, 1));
                    colorBlindSwitch.setOnCheckedChangeListener(new SettingsToggleListener(fragment, 2));
                } else if (gameEvent instanceof RateApp) {
                    // RateApp opens the statistics dialog. Every figure is read anew from
                    // SharedPreferences through the AppExtensions getters.
                    DialogStatisticsBinding statisticsBinding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.dialog_statistics, null, false);
                    Intrinsics.checkNotNullExpressionValue(statisticsBinding, "inflate(layoutInflater)");
                    statisticsBinding.setModel(fragment.getViewModel());
                    MaterialDialog statisticsDialog = new MaterialDialog(fragment.requireContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                    DialogCustomViewExtKt.customView(statisticsDialog, null, statisticsBinding.getRoot(), false, false, false, false);
                    statisticsDialog.show();
                    // Statistics appear only when getLevel exceeds 1; otherwise only the
                    // tv_min_games notice is made visible. This gate also keeps level - 1 above
                    // zero for the division below.
                    if (AppExtensionsKt.getLevel(fragment.getViewModel().getPreferences()) > 1.0f) {
                        ((LinearLayout) statisticsDialog.findViewById(R.id.ll_statistics)).setVisibility(View.VISIBLE);
                        ((LinearLayout) statisticsDialog.findViewById(R.id.ll_guesses)).setVisibility(AppExtensionsKt.getCorrectGuesses(fragment.getViewModel().getPreferences()) > 0.0f ? View.VISIBLE : View.GONE);
                        ((TextView) statisticsDialog.findViewById(R.id.tv_no_guesses)).setVisibility(AppExtensionsKt.getCorrectGuesses(fragment.getViewModel().getPreferences()) > 0.0f ? View.VISIBLE : View.GONE);
                        TextView gamesPlayedText = statisticsDialog.findViewById(R.id.tv_games_played);
                        // Games played is level minus one, truncated to an int; for example, level
                        // 5.0 shows 4.
                        float level = AppExtensionsKt.getLevel(fragment.getViewModel().getPreferences());
                        float one = 1;
                        gamesPlayedText.setText(String.valueOf((int) (level - one)));
                        TextView winPercentText = statisticsDialog.findViewById(R.id.tv_percent_win);
                        // Win rate is correct guesses divided by games played, times 100, rounded.
                        // Example: 3 correct at level 5 gives 3 / 4 * 100 = 75, shown as 75%.
                        winPercentText.setText(MathKt.roundToInt(AppExtensionsKt.getCorrectGuesses(fragment.getViewModel().getPreferences()) / (AppExtensionsKt.getLevel(fragment.getViewModel().getPreferences()) - one) * 100) + "%");
                        TextView currentStreakText = statisticsDialog.findViewById(R.id.tv_current_streak);
                        SharedPreferences streakPreferences = fragment.getViewModel().getPreferences();
                        Intrinsics.checkNotNullParameter(streakPreferences, "<this>");
                        // Each streak shows 0 when its key is absent.
                        currentStreakText.setText(String.valueOf(streakPreferences.getInt("spKeyCurrentStreak", 0)));
                        TextView bestStreakText = statisticsDialog.findViewById(R.id.tv_best_streak);
                        SharedPreferences bestStreakPreferences = fragment.getViewModel().getPreferences();
                        Intrinsics.checkNotNullParameter(bestStreakPreferences, "<this>");
                        bestStreakText.setText(String.valueOf(bestStreakPreferences.getInt("spKeyBestStreak", 0)));
                        // Collects the six per-guess-count totals so their maximum can scale every
                        // bar.
                        Iterator guessCounts = ArraysKt.asList(new Float[]{Float.valueOf(AppExtensionsKt.getOneGuess(fragment.getViewModel().getPreferences())), Float.valueOf(AppExtensionsKt.getTwoGuesses(fragment.getViewModel().getPreferences())), Float.valueOf(AppExtensionsKt.getThreeGuesses(fragment.getViewModel().getPreferences())), Float.valueOf(AppExtensionsKt.getFourGuesses(fragment.getViewModel().getPreferences())), Float.valueOf(AppExtensionsKt.getFiveGuesses(fragment.getViewModel().getPreferences())), Float.valueOf(AppExtensionsKt.getSixGuesses(fragment.getViewModel().getPreferences()))}).iterator();
                        // The list has six entries, so the loop runs and maxGuessCount is set
                        // here.
                        if (guessCounts.hasNext()) {
                            float largest = ((Number) guessCounts.next()).floatValue();
                            while (guessCounts.hasNext()) {
                                largest = Math.max(largest, ((Number) guessCounts.next()).floatValue());
                            }
                            maxGuessCount = Float.valueOf(largest);
                        }
                        // Each row's weight sum is the largest count, and each bar's weight is its
                        // own count, so the largest bar fills its row. Example: counts 0, 2, 4, 1,
                        // 0, 0 give weightSum 4, and the two-guess bar takes 2/4 of its row.
                        float weightSum = maxGuessCount != null ? maxGuessCount.floatValue() : 0.0f;
                        LinearLayout oneGuessRow = statisticsDialog.findViewById(R.id.ll_one_guess);
                        oneGuessRow.setWeightSum(weightSum);
                        View oneGuessBar = statisticsDialog.findViewById(R.id.v_one_guess);
                        // The bar is given a width of MATCH_PARENT, a height of 0 and its count as
                        // weight. The weight alone sets its share of the row's weight sum.
                        oneGuessBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, AppExtensionsKt.getOneGuess(fragment.getViewModel().getPreferences())));
                        // A count label is set only for a count above zero; a zero count keeps
                        // whatever text the layout defines.
                        if (AppExtensionsKt.getOneGuess(fragment.getViewModel().getPreferences()) > 0.0f) {
                            TextView resultText = statisticsDialog.findViewById(R.id.tv_result1);
                            resultText.setText(String.valueOf((int) AppExtensionsKt.getOneGuess(fragment.getViewModel().getPreferences())));
                        }
                        // Rows two to six repeat the one-guess pattern, each with its own ids and
                        // count getter.
                        LinearLayout twoGuessRow = statisticsDialog.findViewById(R.id.ll_two_guess);
                        twoGuessRow.setWeightSum(weightSum);
                        View twoGuessBar = statisticsDialog.findViewById(R.id.v_two_guess);
                        twoGuessBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, AppExtensionsKt.getTwoGuesses(fragment.getViewModel().getPreferences())));
                        if (AppExtensionsKt.getTwoGuesses(fragment.getViewModel().getPreferences()) > 0.0f) {
                            TextView resultText = statisticsDialog.findViewById(R.id.tv_result2);
                            resultText.setText(String.valueOf((int) AppExtensionsKt.getTwoGuesses(fragment.getViewModel().getPreferences())));
                        }
                        LinearLayout threeGuessRow = statisticsDialog.findViewById(R.id.ll_three_guess);
                        threeGuessRow.setWeightSum(weightSum);
                        View threeGuessBar = statisticsDialog.findViewById(R.id.v_three_guess);
                        threeGuessBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, AppExtensionsKt.getThreeGuesses(fragment.getViewModel().getPreferences())));
                        if (AppExtensionsKt.getThreeGuesses(fragment.getViewModel().getPreferences()) > 0.0f) {
                            TextView resultText = statisticsDialog.findViewById(R.id.tv_result3);
                            resultText.setText(String.valueOf((int) AppExtensionsKt.getThreeGuesses(fragment.getViewModel().getPreferences())));
                        }
                        LinearLayout fourGuessRow = statisticsDialog.findViewById(R.id.ll_four_guess);
                        fourGuessRow.setWeightSum(weightSum);
                        View fourGuessBar = statisticsDialog.findViewById(R.id.v_four_guess);
                        fourGuessBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, AppExtensionsKt.getFourGuesses(fragment.getViewModel().getPreferences())));
                        if (AppExtensionsKt.getFourGuesses(fragment.getViewModel().getPreferences()) > 0.0f) {
                            TextView resultText = statisticsDialog.findViewById(R.id.tv_result4);
                            resultText.setText(String.valueOf((int) AppExtensionsKt.getFourGuesses(fragment.getViewModel().getPreferences())));
                        }
                        LinearLayout fiveGuessRow = statisticsDialog.findViewById(R.id.ll_five_guess);
                        fiveGuessRow.setWeightSum(weightSum);
                        View fiveGuessBar = statisticsDialog.findViewById(R.id.v_five_guess);
                        fiveGuessBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, AppExtensionsKt.getFiveGuesses(fragment.getViewModel().getPreferences())));
                        if (AppExtensionsKt.getFiveGuesses(fragment.getViewModel().getPreferences()) > 0.0f) {
                            TextView resultText = statisticsDialog.findViewById(R.id.tv_result5);
                            resultText.setText(String.valueOf((int) AppExtensionsKt.getFiveGuesses(fragment.getViewModel().getPreferences())));
                        }
                        LinearLayout sixGuessRow = statisticsDialog.findViewById(R.id.ll_six_guess);
                        sixGuessRow.setWeightSum(weightSum);
                        View sixGuessBar = statisticsDialog.findViewById(R.id.v_six_guess);
                        sixGuessBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, AppExtensionsKt.getSixGuesses(fragment.getViewModel().getPreferences())));
                        if (AppExtensionsKt.getSixGuesses(fragment.getViewModel().getPreferences()) > 0.0f) {
                            TextView resultText = statisticsDialog.findViewById(R.id.tv_result6);
                            resultText.setText(String.valueOf((int) AppExtensionsKt.getSixGuesses(fragment.getViewModel().getPreferences())));
                        }
                    } else {
                        ((TextView) statisticsDialog.findViewById(R.id.tv_min_games)).setVisibility(View.VISIBLE);
                    }
                } else if (gameEvent instanceof ShowHelpEvent) {
                    // ShowHelpEvent opens the tutorial dialog with the view model and the
                    // dark-mode flag as read at this moment.
                    DialogTutorialBinding tutorialBinding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.dialog_tutorial, null, false);
                    Intrinsics.checkNotNullExpressionValue(tutorialBinding, "inflate(layoutInflater)");
                    tutorialBinding.setModel(fragment.getViewModel());
                    tutorialBinding.setDarkMode(fragment.getViewModel().isDarkMode());
                    MaterialDialog tutorialDialog = new MaterialDialog(fragment.requireContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                    // As with the other dialogs here, the content view is attached before show().
                    DialogCustomViewExtKt.customView(tutorialDialog, null, tutorialBinding.getRoot(), false, false, false, false);
                    tutorialDialog.show();
                } else if (gameEvent instanceof ThemeChanged) {
                    boolean isDarkMode = ((ThemeChanged) gameEvent).isDarkMode;
                    // Each adapter is checked just before its flag is set. A missing later adapter
                    // therefore throws after the earlier ones have already been changed.
                    LetterTileAdapter word1Adapter = fragment.word1Adapter;
                    if (word1Adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word1Adapter");
                        throw null;
                    }
                    word1Adapter.darkMode = isDarkMode;
                    LetterTileAdapter word2Adapter = fragment.word2Adapter;
                    if (word2Adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word2Adapter");
                        throw null;
                    }
                    word2Adapter.darkMode = isDarkMode;
                    LetterTileAdapter word3Adapter = fragment.word3Adapter;
                    if (word3Adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word3Adapter");
                        throw null;
                    }
                    word3Adapter.darkMode = isDarkMode;
                    LetterTileAdapter word4Adapter = fragment.word4Adapter;
                    if (word4Adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word4Adapter");
                        throw null;
                    }
                    word4Adapter.darkMode = isDarkMode;
                    LetterTileAdapter word5Adapter = fragment.word5Adapter;
                    if (word5Adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word5Adapter");
                        throw null;
                    }
                    word5Adapter.darkMode = isDarkMode;
                    LetterTileAdapter word6Adapter = fragment.word6Adapter;
                    if (word6Adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word6Adapter");
                        throw null;
                    }
                    word6Adapter.darkMode = isDarkMode;
                    // Redraws start only after all six flags are set, rebinding positions 0 to 4
                    // of each row.
                    word1Adapter.notifyItemRangeChanged(0, 5);
                    word2Adapter.notifyItemRangeChanged(0, 5);
                    word3Adapter.notifyItemRangeChanged(0, 5);
                    word4Adapter.notifyItemRangeChanged(0, 5);
                    word5Adapter.notifyItemRangeChanged(0, 5);
                    word6Adapter.notifyItemRangeChanged(0, 5);
                    FragmentMainBinding themeBinding = fragment.binding;
                    if (themeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View contentLayout = themeBinding.contentLayout;
                    // The content is made fully transparent, then shown, then faded to opaque over
                    // 500 ms. ViewPropertyAnimator starts on its own, so no start call is needed.
                    contentLayout.setAlpha(0.0f);
                    contentLayout.setVisibility(View.VISIBLE);
                    contentLayout.animate().alpha(1.0f).setDuration(500L);
                    // Updates the status bar colour as part of the theme switch, after the rows
                    // and content fade are set up.
                    fragment.updateStatusBarColor();
                } else if (gameEvent instanceof ColorBlindChanged) {
                    // Same order and failure behavior as ThemeChanged, but for colorBlind, and
                    // without the fade or the status bar update.
                    boolean isColorBlind = ((ColorBlindChanged) gameEvent).isColorBlind;
                    LetterTileAdapter word1Adapter = fragment.word1Adapter;
                    if (word1Adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word1Adapter");
                        throw null;
                    }
                    word1Adapter.colorBlind = isColorBlind;
                    LetterTileAdapter word2Adapter = fragment.word2Adapter;
                    if (word2Adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word2Adapter");
                        throw null;
                    }
                    word2Adapter.colorBlind = isColorBlind;
                    LetterTileAdapter word3Adapter = fragment.word3Adapter;
                    if (word3Adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word3Adapter");
                        throw null;
                    }
                    word3Adapter.colorBlind = isColorBlind;
                    LetterTileAdapter word4Adapter = fragment.word4Adapter;
                    if (word4Adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word4Adapter");
                        throw null;
                    }
                    word4Adapter.colorBlind = isColorBlind;
                    LetterTileAdapter word5Adapter = fragment.word5Adapter;
                    if (word5Adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word5Adapter");
                        throw null;
                    }
                    word5Adapter.colorBlind = isColorBlind;
                    LetterTileAdapter word6Adapter = fragment.word6Adapter;
                    if (word6Adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word6Adapter");
                        throw null;
                    }
                    word6Adapter.colorBlind = isColorBlind;
                    word1Adapter.notifyItemRangeChanged(0, 5);
                    word2Adapter.notifyItemRangeChanged(0, 5);
                    word3Adapter.notifyItemRangeChanged(0, 5);
                    word4Adapter.notifyItemRangeChanged(0, 5);
                    word5Adapter.notifyItemRangeChanged(0, 5);
                    word6Adapter.notifyItemRangeChanged(0, 5);
                } else if (gameEvent instanceof CreateTooltip) {
                    // CreateTooltip only builds the onboarding balloon and stores it;
                    // ShowOnboarding displays it later.
                    OnboardingBalloonBinding balloonBinding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.onboarding_balloon, null, false);
                    Intrinsics.checkNotNullExpressionValue(balloonBinding, "inflate(layoutInflater)");
                    balloonBinding.setViewModel(fragment.getViewModel());
                    balloonBinding.setLifecycleOwner(fragment.getViewLifecycleOwner());
                    // requireActivity throws if the fragment is detached. The activity is the
                    // balloon's context and also resolves its colours.
                    Context context = fragment.requireActivity();
                    Balloon.Builder builder = new Balloon.Builder(context);
                    builder.layout = balloonBinding.getRoot();
                    builder.alpha = 0.9f;
                    // Dimensions are converted with the system display metrics, not the activity's.
                    // The arrow (hidden below) keeps Balloon 1.3.3's default size: 1.3.3 has no
                    // wrap size, and Integer.MIN_VALUE pads the content by MIN_VALUE - 1 px.
                    float margin = 16;
                    // Left and right margins are 16 dp each, rounded to whole pixels. At a density
                    // of 2.0 that is 32 px per side.
                    builder.marginRight = MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, Resources.getSystem().getDisplayMetrics()));
                    builder.marginLeft = MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, Resources.getSystem().getDisplayMetrics()));
                    builder.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, Resources.getSystem().getDisplayMetrics());
                    // The balloon cannot take focus and closes on a touch outside it;
                    // setFocusable(false) further down repeats the same setting.
                    builder.isFocusable = false;
                    builder.dismissWhenTouchOutside = true;
                    builder.textColor = ContextCompat.getColor(context, R.color.successGreen);
                    builder.balloonAnimation = BalloonAnimation.FADE;
                    // The balloon's own background is transparent, so what is seen comes from the
                    // inflated onboarding layout at 0.9 alpha.
                    builder.backgroundColor = ContextCompat.getColor(context, android.R.color.transparent);
                    builder.setPadding(5);
                    // Ties the balloon to the fragment's view lifecycle rather than to the
                    // fragment itself.
                    builder.lifecycleOwner = fragment.getViewLifecycleOwner();
                    builder.isVisibleArrow = false;
                    builder.isVisibleOverlay = false;
                    builder.setFocusable(false);
                    // The click callback is another instance of this class with eventType 1, which
                    // dismisses the balloon and advances onboarding.
                    GameEventHandler clickHandler = new GameEventHandler(fragment, 1);
                    builder.onBalloonClickListener = view -> clickHandler.invoke(view);
                    DismissHandler dismissHandler = new DismissHandler(6, fragment);
                    builder.onBalloonDismissListener = () -> dismissHandler.invoke();
                    // Stored on the fragment, where ShowOnboarding and the role-1 click read it.
                    // Either one throws if this branch never ran.
                    fragment.balloon = new Balloon(context, builder);
                } else if (gameEvent instanceof ShowOnboarding) {
                    // Stages 0 and 1 both anchor the balloon below rvWord1, stage 2 below rvWord2,
                    // and stage 3 to the left of the keyboard's llBckspcClear layout.
                    int stage = ((ShowOnboarding) gameEvent).stage;
                    if (stage == 0 || stage == 1) {
                        Balloon stageBalloon = fragment.balloon;
                        if (stageBalloon == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("balloon");
                            throw null;
                        }
                        FragmentMainBinding stageBinding = fragment.binding;
                        if (stageBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView anchor = stageBinding.rvWord1;
                        Intrinsics.checkNotNullExpressionValue(anchor, "binding.rvWord1");
                        stageBalloon.showAlignBottom(anchor);
                    } else if (stage == 2) {
                        Balloon stageBalloon = fragment.balloon;
                        if (stageBalloon == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("balloon");
                            throw null;
                        }
                        FragmentMainBinding stageBinding = fragment.binding;
                        if (stageBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView anchor = stageBinding.rvWord2;
                        Intrinsics.checkNotNullExpressionValue(anchor, "binding.rvWord2");
                        stageBalloon.showAlignBottom(anchor);
                    } else if (stage == 3) {
                        Balloon stageBalloon = fragment.balloon;
                        if (stageBalloon == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("balloon");
                            throw null;
                        }
                        FragmentMainBinding stageBinding = fragment.binding;
                        if (stageBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout anchor = stageBinding.keyboard.llBckspcClear;
                        Intrinsics.checkNotNullExpressionValue(anchor, "binding.keyboard.llBckspcClear");
                        stageBalloon.showAlignLeft(anchor);
                    } else {
                        // Any other stage shows nothing.
                        fragment.getClass();
                    }
                } else if (gameEvent instanceof StartGame) {
                    // StartGame resets the game through the fragment.
                    fragment.resetGame();
                } else if (gameEvent instanceof RestartGame) {
                    // RestartGame starts the purchase flow through the fragment.
                    fragment.launchPurchase();
                } else if (gameEvent instanceof ShowSettings) {
                    fragment.getClass();
                    // ShowSettings sends a plain-text share intent carrying the shareYourScoreMsg
                    // string.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.shareYourScoreMsg));
                    intent.setType("text/plain");
                    Context hostContext = fragment.getContext();
                    // A detached fragment has no context. In that case this throws with a message
                    // naming the fragment, instead of starting anything.
                    if (hostContext == null) {
                        throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                    }
                    // The intent is started directly, without a chooser. Android throws
                    // ActivityNotFoundException if no app accepts ACTION_SEND with text/plain.
                    ContextCompat.startActivity(hostContext, intent, null);
                }
                // Every role-0 event, whether matched or not, returns Unit.
                return Unit.INSTANCE;
            case 1: {
                // In role 1 the argument is the clicked View. The cast throws for any other type,
                // and a null argument is rejected.
                Intrinsics.checkNotNullParameter((View) event, "it");
                Balloon balloon = fragment.balloon;
                if (balloon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("balloon");
                    throw null;
                }
                // Closes the balloon, then asks the view model for the next onboarding step. The
                // same stored Balloon is shown again for each later stage.
                balloon.dismiss();
                fragment.getViewModel().advanceOnboarding();
                return Unit.INSTANCE;
            }
            default: {
                // Any eventType other than 0 or 1 ignores its argument and records
                // spKeyInAppRatingShown as true, written asynchronously by apply.
                SharedPreferences preferences = fragment.getViewModel().getPreferences();
                Intrinsics.checkNotNullParameter(preferences, "<this>");
                preferences.edit().putBoolean("spKeyInAppRatingShown", true).apply();
                return Unit.INSTANCE;
            }
        }
    }
}

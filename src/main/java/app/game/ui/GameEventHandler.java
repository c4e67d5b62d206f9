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
 * This is one callback whose behavior is chosen by eventType. 0 handles a GameEvent for the
 * fragment, 1 handles a tooltip balloon click, and any other value marks the in-app rating as
 * shown. Every path returns Unit.INSTANCE.
 */
public final class GameEventHandler extends Lambda implements Function1 {
    public final int eventType;
    public final MainFragment fragment;

    public GameEventHandler(MainFragment fragment, int eventType) {
        super(1);
        this.eventType = eventType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object event) {
        // This holds the largest guess count for the stats dialog. It stays null unless the
        // RateApp branch computes a maximum.
        Float valueOf = null;
        RecyclerView target = null;
        FragmentMainBinding fragmentMainBinding = null;
        MainFragment fragment = this.fragment;
        RecyclerView recyclerView;
        switch (this.eventType) {
            case 0:
                GameEvent it = (GameEvent) event;
                if (it instanceof GuessChanged) {
                    String string = ((GuessChanged) it).guess;
                    // The guess is stored on the fragment even when there is no active adapter. In
                    // that case no tiles are redrawn.
                    fragment.guess = string;
                    LetterTileAdapter letterTileAdapter = fragment.activeAdapter;
                    if (letterTileAdapter != null) {
                        letterTileAdapter.setLetters(string);
                    }
                } else if (it instanceof KeyPressed) {
                    KeyPressed keyPressed = (KeyPressed) it;
                    int keyPressedPosition = keyPressed.pos;
                    fragment.getClass();
                    // The selected tile is a static field, so it is shared by every row adapter. A
                    // delete keeps the cursor on the pressed position, while a letter moves it one
                    // tile right. For example, typing at position 2 selects 3, and deleting at
                    // position 2 keeps 2 selected.
                    LetterTileAdapter.selectedPosition = keyPressed.isDelete ? keyPressedPosition : keyPressedPosition + 1;
                    RecyclerView.Adapter adapter = fragment.activeAdapter;
                    if (adapter != null) {
                        // This refreshes two tiles starting at the pressed position, which covers
                        // both the old and new cursor tile on a typed letter. For example,
                        // pressing position 2 redraws tiles 2 and 3.
                        adapter.notifyItemRangeChanged(keyPressedPosition, 2);
                    }
                } else if (it instanceof SubmitGuess) {
                    String answer = ((SubmitGuess) it).guess;
                    fragment.getClass();
                    // A null answer throws here, before the static field shared by all adapters is
                    // written.
                    Intrinsics.checkNotNullParameter(answer, "<set-?>");
                    LetterTileAdapter.answer = answer;
                    LetterTileAdapter letterTileAdapter2 = fragment.activeAdapter;
                    if (letterTileAdapter2 != null) {
                        // revealed is cleared before the redraw so the five tiles rebind against
                        // the new answer.
                        letterTileAdapter2.revealed = false;
                    }
                    if (letterTileAdapter2 != null) {
                        letterTileAdapter2.notifyItemRangeChanged(0, 5);
                    }
                } else if (it instanceof ShakeCurrentRow) {
                    // Shake the row of the current attempt
                    int currentAttempt = fragment.attempt;
                    // Attempts 0 to 5 map to rvWord1 to rvWord6. Any other value leaves target
                    // null and nothing shakes.
                    if (currentAttempt != 0) {
                        if (currentAttempt != 1) {
                            if (currentAttempt != 2) {
                                if (currentAttempt != 3) {
                                    if (currentAttempt == 4) {
                                        FragmentMainBinding fragmentMainBinding2 = fragment.binding;
                                        if (fragmentMainBinding2 != null) {
                                            fragmentMainBinding = fragmentMainBinding2;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        target = fragmentMainBinding.rvWord5;
                                    } else if (currentAttempt == 5) {
                                        FragmentMainBinding fragmentMainBinding3 = fragment.binding;
                                        if (fragmentMainBinding3 != null) {
                                            fragmentMainBinding = fragmentMainBinding3;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        target = fragmentMainBinding.rvWord6;
                                    }
                                } else {
                                    FragmentMainBinding fragmentMainBinding4 = fragment.binding;
                                    if (fragmentMainBinding4 != null) {
                                        fragmentMainBinding = fragmentMainBinding4;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    target = fragmentMainBinding.rvWord4;
                                }
                            } else {
                                FragmentMainBinding fragmentMainBinding5 = fragment.binding;
                                if (fragmentMainBinding5 != null) {
                                    fragmentMainBinding = fragmentMainBinding5;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                target = fragmentMainBinding.rvWord3;
                            }
                        } else {
                            FragmentMainBinding fragmentMainBinding6 = fragment.binding;
                            if (fragmentMainBinding6 != null) {
                                fragmentMainBinding = fragmentMainBinding6;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            target = fragmentMainBinding.rvWord2;
                        }
                    } else {
                        FragmentMainBinding fragmentMainBinding7 = fragment.binding;
                        if (fragmentMainBinding7 != null) {
                            fragmentMainBinding = fragmentMainBinding7;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        target = fragmentMainBinding.rvWord1;
                    }
                    // target is null only when the attempt is outside 0 to 5.
                    if (target != null) {
                        target.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.bounce));
                    }
                } else if (it instanceof AdvanceAttempt) {
                    // The attempt counter is raised before branching. Attempt value i animates the
                    // row just finished (rvWord i) and makes row i+1 the active adapter. For
                    // example, going from 2 to 3 animates rvWord3 and activates word4Adapter.
                    int i = fragment.attempt + 1;
                    fragment.attempt = i;
                    if (i == 1) {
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
                        fragment.activeAdapter = nextAdapter;
                        if (fragment.hasFreeAccess()) {
                            fragment.focusHelper.attachToRecyclerView(binding1.rvWord2);
                        }
                    } else if (i == 2) {
                        FragmentMainBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding2.rvWord2;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvWord2");
                        LetterTileAdapter nextAdapter2 = fragment.word3Adapter;
                        if (nextAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("word3Adapter");
                            throw null;
                        }
                        fragment.activeAdapter = nextAdapter2;
                        if (fragment.hasFreeAccess()) {
                            fragment.focusHelper.attachToRecyclerView(binding2.rvWord3);
                        }
                    } else if (i == 3) {
                        FragmentMainBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding3.rvWord3;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvWord3");
                        LetterTileAdapter nextAdapter3 = fragment.word4Adapter;
                        if (nextAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("word4Adapter");
                            throw null;
                        }
                        fragment.activeAdapter = nextAdapter3;
                        if (fragment.hasFreeAccess()) {
                            fragment.focusHelper.attachToRecyclerView(binding3.rvWord4);
                        }
                    } else if (i == 4) {
                        FragmentMainBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = binding4.rvWord4;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvWord4");
                        LetterTileAdapter nextAdapter4 = fragment.word5Adapter;
                        if (nextAdapter4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("word5Adapter");
                            throw null;
                        }
                        fragment.activeAdapter = nextAdapter4;
                        if (fragment.hasFreeAccess()) {
                            fragment.focusHelper.attachToRecyclerView(binding4.rvWord5);
                        }
                    } else if (i != 5) {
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
                        LetterTileAdapter nextAdapter5 = fragment.word6Adapter;
                        if (nextAdapter5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("word6Adapter");
                            throw null;
                        }
                        fragment.activeAdapter = nextAdapter5;
                        // Focus moves to the next row only when hasFreeAccess() is true. Otherwise
                        // the helper stays on whatever it was attached to before.
                        if (fragment.hasFreeAccess()) {
                            fragment.focusHelper.attachToRecyclerView(binding5.rvWord6);
                        }
                    }
                    recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(fragment.getContext(), R.anim.appearance_nn_animation));
                    // Every flag here is false and the answer is null, unlike the NewGame branch,
                    // which passes true and the round result.
                    recyclerView.setLayoutAnimationListener(new AnimationEndListener(fragment, false, false, null, false, false, false));
                    recyclerView.getLayoutAnimation().start();
                } else if (it instanceof NewGame) {
                    NewGame newGame = (NewGame) it;
                    boolean isWinner = newGame.isWinner;
                    // The attempt counter is not advanced here. Attempts 0 to 4 animate
                    // rvWord(attempt+1), and any other value animates rvWord6.
                    int i2 = fragment.attempt;
                    if (i2 == 0) {
                        FragmentMainBinding fragmentMainBinding8 = fragment.binding;
                        if (fragmentMainBinding8 != null) {
                            fragmentMainBinding = fragmentMainBinding8;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = fragmentMainBinding.rvWord1;
                    } else if (i2 == 1) {
                        FragmentMainBinding fragmentMainBinding9 = fragment.binding;
                        if (fragmentMainBinding9 != null) {
                            fragmentMainBinding = fragmentMainBinding9;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = fragmentMainBinding.rvWord2;
                    } else if (i2 == 2) {
                        FragmentMainBinding fragmentMainBinding10 = fragment.binding;
                        if (fragmentMainBinding10 != null) {
                            fragmentMainBinding = fragmentMainBinding10;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = fragmentMainBinding.rvWord3;
                    } else if (i2 == 3) {
                        FragmentMainBinding fragmentMainBinding11 = fragment.binding;
                        if (fragmentMainBinding11 != null) {
                            fragmentMainBinding = fragmentMainBinding11;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = fragmentMainBinding.rvWord4;
                    } else if (i2 != 4) {
                        FragmentMainBinding fragmentMainBinding12 = fragment.binding;
                        if (fragmentMainBinding12 != null) {
                            fragmentMainBinding = fragmentMainBinding12;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = fragmentMainBinding.rvWord6;
                    } else {
                        FragmentMainBinding fragmentMainBinding13 = fragment.binding;
                        if (fragmentMainBinding13 != null) {
                            fragmentMainBinding = fragmentMainBinding13;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        recyclerView = fragmentMainBinding.rvWord5;
                    }
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "when (attempt) {\n       \u2026binding.rvWord6\n        }");
                    SharedPreferences premiumPreferences = fragment.getViewModel().getPreferences();
                    Intrinsics.checkNotNullParameter(premiumPreferences, "<this>");
                    // The focus helper is detached only when the stored premium flag is false or
                    // missing.
                    if (!premiumPreferences.getBoolean("spKeyIsPremium", false)) {
                        fragment.focusHelper.attachToRecyclerView(null);
                    }
                    recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(fragment.getContext(), R.anim.appearance_nn_animation));
                    String answer2 = newGame.answer;
                    boolean isGameComplete = newGame.isGameComplete;
                    // The listener receives the round result as arguments, so it does not depend
                    // on the fragment fields assigned below.
                    recyclerView.setLayoutAnimationListener(new AnimationEndListener(fragment, true, isWinner, answer2, isGameComplete, newGame.showFreeTrial, newGame.showInAppRating));
                    recyclerView.getLayoutAnimation().start();
                    fragment.isRoundOver = true;
                    fragment.isWinner = isWinner;
                    fragment.isGameComplete = isGameComplete;
                    fragment.answer = answer2;
                    // The completion flag is only ever written as true here and is never cleared
                    // on this path. apply() stores it asynchronously.
                    if (isGameComplete) {
                        SharedPreferences completePreferences = fragment.getViewModel().getPreferences();
                        Intrinsics.checkNotNullParameter(completePreferences, "<this>");
                        completePreferences.edit().putBoolean("spKeyIsGameComplete", true).apply();
                    }
                } else if (it instanceof ResetBoard) {
                    fragment.getClass();
                    // The cursor is reset before the rows are rebuilt, so the new rows start on
                    // the first tile.
                    LetterTileAdapter.selectedPosition = 0;
                    fragment.setupWordRows();
                    FragmentMainBinding resetBinding = fragment.binding;
                    if (resetBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 8 is View.GONE, which hides the right pane until something shows it again.
                    resetBinding.rightPane.setVisibility(View.GONE);
                } else if (it instanceof ShowStore) {
                    fragment.showUpgradeDialog(null);
                } else if (it instanceof HideKeyboard) {
                    DialogSettingsBinding inflate = (DialogSettingsBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.dialog_settings, null, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                    inflate.setViewModel(fragment.getViewModel());
                    inflate.setLifecycleOwner(fragment.getViewLifecycleOwner());
                    // The dialog content is set before show(), and the switches are looked up only
                    // after that. The layout must contain these ids, or the casts below fail.
                    MaterialDialog themedDialog = new MaterialDialog(fragment.requireContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                    DialogCustomViewExtKt.customView(themedDialog, null, inflate.getRoot(), false, false, false, false);
                    themedDialog.show();
                    SwitchCompat switchCompat = (SwitchCompat) themedDialog.findViewById(R.id.swSound);
                    SwitchCompat switchCompat2 = (SwitchCompat) themedDialog.findViewById(R.id.swVibration);
                    SwitchCompat switchCompat3 = (SwitchCompat) themedDialog.findViewById(R.id.swColorBlind);
                    // The sound switch is inverted: checked means not muted.
                    switchCompat.setChecked(!fragment.getViewModel().isMuted());
                    switchCompat2.setChecked(fragment.getViewModel().isDarkMode());
                    switchCompat3.setChecked(fragment.getViewModel().isColorBlind());
                    // The listeners are attached after the initial setChecked calls, so setting
                    // the starting state does not fire the toggle handlers.
                    switchCompat.setOnCheckedChangeListener(new SettingsToggleListener(fragment, 0));
                    switchCompat2.setOnCheckedChangeListener(new SettingsToggleListener(fragment, 1));
                    switchCompat3.setOnCheckedChangeListener(new SettingsToggleListener(fragment, 2));
                } else if (it instanceof RateApp) {
                    DialogStatisticsBinding inflate2 = (DialogStatisticsBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.dialog_statistics, null, false);
                    Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(layoutInflater)");
                    inflate2.setModel(fragment.getViewModel());
                    MaterialDialog themedDialog2 = new MaterialDialog(fragment.requireContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                    DialogCustomViewExtKt.customView(themedDialog2, null, inflate2.getRoot(), false, false, false, false);
                    themedDialog2.show();
                    // Statistics appear only when the level is above 1. This keeps the divisor
                    // (level - 1) in the win percentage strictly positive, so it never divides by
                    // zero.
                    if (AppExtensionsKt.getLevel(fragment.getViewModel().getPreferences()) > 1.0f) {
                        ((LinearLayout) themedDialog2.findViewById(R.id.ll_statistics)).setVisibility(View.VISIBLE);
                        ((LinearLayout) themedDialog2.findViewById(R.id.ll_guesses)).setVisibility(AppExtensionsKt.getCorrectGuesses(fragment.getViewModel().getPreferences()) > 0.0f ? View.VISIBLE : View.GONE);
                        ((TextView) themedDialog2.findViewById(R.id.tv_no_guesses)).setVisibility(AppExtensionsKt.getCorrectGuesses(fragment.getViewModel().getPreferences()) > 0.0f ? View.VISIBLE : View.GONE);
                        TextView textView = (TextView) themedDialog2.findViewById(R.id.tv_games_played);
                        float level = AppExtensionsKt.getLevel(fragment.getViewModel().getPreferences());
                        float one = 1;
                        // Games played is shown as the level minus one, truncated to int. For
                        // example, a level of 11.0 shows 10.
                        textView.setText(String.valueOf((int) (level - one)));
                        TextView textView2 = (TextView) themedDialog2.findViewById(R.id.tv_percent_win);
                        // Win percentage is correct guesses divided by games played, times 100,
                        // rounded. For example, 7 correct at level 11 gives 7 / 10 * 100 = 70%.
                        textView2.setText(MathKt.roundToInt(AppExtensionsKt.getCorrectGuesses(fragment.getViewModel().getPreferences()) / (AppExtensionsKt.getLevel(fragment.getViewModel().getPreferences()) - one) * 100) + "%");
                        TextView textView3 = (TextView) themedDialog2.findViewById(R.id.tv_current_streak);
                        SharedPreferences streakPreferences = fragment.getViewModel().getPreferences();
                        Intrinsics.checkNotNullParameter(streakPreferences, "<this>");
                        textView3.setText(String.valueOf(streakPreferences.getInt("spKeyCurrentStreak", 0)));
                        TextView textView4 = (TextView) themedDialog2.findViewById(R.id.tv_best_streak);
                        SharedPreferences bestStreakPreferences = fragment.getViewModel().getPreferences();
                        Intrinsics.checkNotNullParameter(bestStreakPreferences, "<this>");
                        textView4.setText(String.valueOf(bestStreakPreferences.getInt("spKeyBestStreak", 0)));
                        // This collects the six per-attempt guess counts so their largest value
                        // can serve as the common weight sum for every bar.
                        Iterator it2 = ArraysKt.asList(new Float[]{Float.valueOf(AppExtensionsKt.getOneGuess(fragment.getViewModel().getPreferences())), Float.valueOf(AppExtensionsKt.getTwoGuesses(fragment.getViewModel().getPreferences())), Float.valueOf(AppExtensionsKt.getThreeGuesses(fragment.getViewModel().getPreferences())), Float.valueOf(AppExtensionsKt.getFourGuesses(fragment.getViewModel().getPreferences())), Float.valueOf(AppExtensionsKt.getFiveGuesses(fragment.getViewModel().getPreferences())), Float.valueOf(AppExtensionsKt.getSixGuesses(fragment.getViewModel().getPreferences()))}).iterator();
                        if (it2.hasNext()) {
                            float maxFloat = ((Number) it2.next()).floatValue();
                            while (it2.hasNext()) {
                                maxFloat = Math.max(maxFloat, ((Number) it2.next()).floatValue());
                            }
                            valueOf = Float.valueOf(maxFloat);
                        }
                        // The null fallback to 0 can only apply to an empty list, and the list
                        // always has six entries.
                        float floatValue = valueOf != null ? valueOf.floatValue() : 0.0f;
                        LinearLayout linearLayout = (LinearLayout) themedDialog2.findViewById(R.id.ll_one_guess);
                        // Each bar's weight is its own count, and each row's weight sum is the
                        // largest count, so a bar fills count / max of its row. For example,
                        // counts 2, 5, 3, 0, 0, 1 give max 5: the two-guess bar fills its row and
                        // the one-guess bar fills 2/5.
                        linearLayout.setWeightSum(floatValue);
                        View findViewById = themedDialog2.findViewById(R.id.v_one_guess);
                        findViewById.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, AppExtensionsKt.getOneGuess(fragment.getViewModel().getPreferences())));
                        // The number label is set only for counts above zero, so empty bars keep
                        // the layout's default text.
                        if (AppExtensionsKt.getOneGuess(fragment.getViewModel().getPreferences()) > 0.0f) {
                            TextView textView5 = (TextView) themedDialog2.findViewById(R.id.tv_result1);
                            textView5.setText(String.valueOf((int) AppExtensionsKt.getOneGuess(fragment.getViewModel().getPreferences())));
                        }
                        LinearLayout linearLayout2 = (LinearLayout) themedDialog2.findViewById(R.id.ll_two_guess);
                        linearLayout2.setWeightSum(floatValue);
                        View findViewById2 = themedDialog2.findViewById(R.id.v_two_guess);
                        findViewById2.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, AppExtensionsKt.getTwoGuesses(fragment.getViewModel().getPreferences())));
                        if (AppExtensionsKt.getTwoGuesses(fragment.getViewModel().getPreferences()) > 0.0f) {
                            TextView textView6 = (TextView) themedDialog2.findViewById(R.id.tv_result2);
                            textView6.setText(String.valueOf((int) AppExtensionsKt.getTwoGuesses(fragment.getViewModel().getPreferences())));
                        }
                        LinearLayout linearLayout3 = (LinearLayout) themedDialog2.findViewById(R.id.ll_three_guess);
                        linearLayout3.setWeightSum(floatValue);
                        View findViewById3 = themedDialog2.findViewById(R.id.v_three_guess);
                        findViewById3.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, AppExtensionsKt.getThreeGuesses(fragment.getViewModel().getPreferences())));
                        if (AppExtensionsKt.getThreeGuesses(fragment.getViewModel().getPreferences()) > 0.0f) {
                            TextView textView7 = (TextView) themedDialog2.findViewById(R.id.tv_result3);
                            textView7.setText(String.valueOf((int) AppExtensionsKt.getThreeGuesses(fragment.getViewModel().getPreferences())));
                        }
                        LinearLayout linearLayout4 = (LinearLayout) themedDialog2.findViewById(R.id.ll_four_guess);
                        linearLayout4.setWeightSum(floatValue);
                        View findViewById4 = themedDialog2.findViewById(R.id.v_four_guess);
                        findViewById4.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, AppExtensionsKt.getFourGuesses(fragment.getViewModel().getPreferences())));
                        if (AppExtensionsKt.getFourGuesses(fragment.getViewModel().getPreferences()) > 0.0f) {
                            TextView textView8 = (TextView) themedDialog2.findViewById(R.id.tv_result4);
                            textView8.setText(String.valueOf((int) AppExtensionsKt.getFourGuesses(fragment.getViewModel().getPreferences())));
                        }
                        LinearLayout linearLayout5 = (LinearLayout) themedDialog2.findViewById(R.id.ll_five_guess);
                        linearLayout5.setWeightSum(floatValue);
                        View findViewById5 = themedDialog2.findViewById(R.id.v_five_guess);
                        findViewById5.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, AppExtensionsKt.getFiveGuesses(fragment.getViewModel().getPreferences())));
                        if (AppExtensionsKt.getFiveGuesses(fragment.getViewModel().getPreferences()) > 0.0f) {
                            TextView textView9 = (TextView) themedDialog2.findViewById(R.id.tv_result5);
                            textView9.setText(String.valueOf((int) AppExtensionsKt.getFiveGuesses(fragment.getViewModel().getPreferences())));
                        }
                        LinearLayout linearLayout6 = (LinearLayout) themedDialog2.findViewById(R.id.ll_six_guess);
                        linearLayout6.setWeightSum(floatValue);
                        View findViewById6 = themedDialog2.findViewById(R.id.v_six_guess);
                        findViewById6.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, AppExtensionsKt.getSixGuesses(fragment.getViewModel().getPreferences())));
                        if (AppExtensionsKt.getSixGuesses(fragment.getViewModel().getPreferences()) > 0.0f) {
                            TextView textView10 = (TextView) themedDialog2.findViewById(R.id.tv_result6);
                            textView10.setText(String.valueOf((int) AppExtensionsKt.getSixGuesses(fragment.getViewModel().getPreferences())));
                        }
                    } else {
                        ((TextView) themedDialog2.findViewById(R.id.tv_min_games)).setVisibility(View.VISIBLE);
                    }
                } else if (it instanceof ShowHelpEvent) {
                    DialogTutorialBinding inflate3 = (DialogTutorialBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.dialog_tutorial, null, false);
                    Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(layoutInflater)");
                    inflate3.setModel(fragment.getViewModel());
                    inflate3.setDarkMode(fragment.getViewModel().isDarkMode());
                    MaterialDialog themedDialog3 = new MaterialDialog(fragment.requireContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                    DialogCustomViewExtKt.customView(themedDialog3, null, inflate3.getRoot(), false, false, false, false);
                    themedDialog3.show();
                } else if (it instanceof ThemeChanged) {
                    boolean z3 = ((ThemeChanged) it).isDarkMode;
                    LetterTileAdapter letterTileAdapter3 = fragment.word1Adapter;
                    if (letterTileAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word1Adapter");
                        throw null;
                    }
                    // Every adapter's flag is set before any redraw. If any adapter is
                    // uninitialized, the exception is thrown before any row redraws, although the
                    // adapters before it already have the new flag.
                    letterTileAdapter3.highlighted = z3;
                    LetterTileAdapter letterTileAdapter4 = fragment.word2Adapter;
                    if (letterTileAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word2Adapter");
                        throw null;
                    }
                    letterTileAdapter4.highlighted = z3;
                    LetterTileAdapter letterTileAdapter5 = fragment.word3Adapter;
                    if (letterTileAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word3Adapter");
                        throw null;
                    }
                    letterTileAdapter5.highlighted = z3;
                    LetterTileAdapter letterTileAdapter6 = fragment.word4Adapter;
                    if (letterTileAdapter6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word4Adapter");
                        throw null;
                    }
                    letterTileAdapter6.highlighted = z3;
                    LetterTileAdapter letterTileAdapter7 = fragment.word5Adapter;
                    if (letterTileAdapter7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word5Adapter");
                        throw null;
                    }
                    letterTileAdapter7.highlighted = z3;
                    LetterTileAdapter letterTileAdapter8 = fragment.word6Adapter;
                    if (letterTileAdapter8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word6Adapter");
                        throw null;
                    }
                    letterTileAdapter8.highlighted = z3;
                    // Each row is redrawn as five tiles starting at index 0.
                    letterTileAdapter3.notifyItemRangeChanged(0, 5);
                    letterTileAdapter4.notifyItemRangeChanged(0, 5);
                    letterTileAdapter5.notifyItemRangeChanged(0, 5);
                    letterTileAdapter6.notifyItemRangeChanged(0, 5);
                    letterTileAdapter7.notifyItemRangeChanged(0, 5);
                    letterTileAdapter8.notifyItemRangeChanged(0, 5);
                    FragmentMainBinding themeBinding = fragment.binding;
                    if (themeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View contentLayout = themeBinding.contentLayout;
                    // The content fades in from transparent to opaque over 500 ms. animate()
                    // starts on its own, so no start() call is needed.
                    contentLayout.setAlpha(0.0f);
                    contentLayout.setVisibility(View.VISIBLE);
                    contentLayout.animate().alpha(1.0f).setDuration(500L);
                    fragment.updateStatusBarColor();
                } else if (it instanceof ColorBlindChanged) {
                    boolean z4 = ((ColorBlindChanged) it).isColorBlind;
                    LetterTileAdapter letterTileAdapter9 = fragment.word1Adapter;
                    if (letterTileAdapter9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word1Adapter");
                        throw null;
                    }
                    // This follows the same pattern as the theme change: all six flags are set
                    // first, then each five-tile row is redrawn.
                    letterTileAdapter9.pressed = z4;
                    LetterTileAdapter letterTileAdapter10 = fragment.word2Adapter;
                    if (letterTileAdapter10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word2Adapter");
                        throw null;
                    }
                    letterTileAdapter10.pressed = z4;
                    LetterTileAdapter letterTileAdapter11 = fragment.word3Adapter;
                    if (letterTileAdapter11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word3Adapter");
                        throw null;
                    }
                    letterTileAdapter11.pressed = z4;
                    LetterTileAdapter letterTileAdapter12 = fragment.word4Adapter;
                    if (letterTileAdapter12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word4Adapter");
                        throw null;
                    }
                    letterTileAdapter12.pressed = z4;
                    LetterTileAdapter letterTileAdapter13 = fragment.word5Adapter;
                    if (letterTileAdapter13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word5Adapter");
                        throw null;
                    }
                    letterTileAdapter13.pressed = z4;
                    LetterTileAdapter letterTileAdapter14 = fragment.word6Adapter;
                    if (letterTileAdapter14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("word6Adapter");
                        throw null;
                    }
                    letterTileAdapter14.pressed = z4;
                    letterTileAdapter9.notifyItemRangeChanged(0, 5);
                    letterTileAdapter10.notifyItemRangeChanged(0, 5);
                    letterTileAdapter11.notifyItemRangeChanged(0, 5);
                    letterTileAdapter12.notifyItemRangeChanged(0, 5);
                    letterTileAdapter13.notifyItemRangeChanged(0, 5);
                    letterTileAdapter14.notifyItemRangeChanged(0, 5);
                } else if (it instanceof CreateTooltip) {
                    OnboardingBalloonBinding inflate4 = (OnboardingBalloonBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.onboarding_balloon, null, false);
                    Intrinsics.checkNotNullExpressionValue(inflate4, "inflate(layoutInflater)");
                    inflate4.setViewModel(fragment.getViewModel());
                    inflate4.setLifecycleOwner(fragment.getViewLifecycleOwner());
                    Context context = fragment.requireActivity();
                    Balloon.Builder builder = new Balloon.Builder(context);
                    builder.layout = inflate4.getRoot();
                    builder.alpha = 0.9f;
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. Dimensions are converted with the
                    // system display metrics, not the activity's.
                    // The arrow (hidden below) keeps Balloon 1.3.3's default size: 1.3.3 has no
                    // wrap size, and Integer.MIN_VALUE pads the content by MIN_VALUE - 1 px.
                    float margin = 16;
                    // A 16 dp side margin becomes 32 px at density 2.0 after rounding.
                    builder.marginRight = MathKt.roundToInt(TypedValue.applyDimension(1, margin, Resources.getSystem().getDisplayMetrics()));
                    builder.marginLeft = MathKt.roundToInt(TypedValue.applyDimension(1, margin, Resources.getSystem().getDisplayMetrics()));
                    builder.cornerRadius = TypedValue.applyDimension(1, 2.0f, Resources.getSystem().getDisplayMetrics());
                    builder.isFocusable = false;
                    builder.dismissWhenTouchOutside = true;
                    builder.textColor = ContextCompat.getColor(context, R.color.successGreen);
                    builder.balloonAnimation = BalloonAnimation.FADE;
                    builder.backgroundColor = ContextCompat.getColor(context, android.R.color.transparent);
                    builder.setPadding(5);
                    builder.lifecycleOwner = fragment.getViewLifecycleOwner();
                    builder.isVisibleArrow = false;
                    builder.isVisibleOverlay = false;
                    builder.setFocusable(false);
                    // A balloon click is routed to eventType 1, which dismisses the balloon and
                    // tells the view model.
                    GameEventHandler clickHandler = new GameEventHandler(fragment, 1);
                    builder.onBalloonClickListener = view -> clickHandler.invoke(view);
                    DismissHandler dismissHandler = new DismissHandler(6, fragment);
                    builder.onBalloonDismissListener = () -> dismissHandler.invoke();
                    // The balloon is stored on the fragment. ShowOnboarding and a balloon click
                    // both throw if it is read before this event has run.
                    fragment.balloon = new Balloon(context, builder);
                } else if (it instanceof ShowOnboarding) {
                    int i3 = ((ShowOnboarding) it).stage;
                    // Stages 0 and 1 both anchor the balloon under the first row. Stage 2 uses the
                    // second row, stage 3 anchors left of the backspace and clear keys, and any
                    // other stage shows nothing.
                    if (i3 == 0 || i3 == 1) {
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
                        RecyclerView recyclerView8 = stageBinding.rvWord1;
                        Intrinsics.checkNotNullExpressionValue(recyclerView8, "binding.rvWord1");
                        stageBalloon.showAlignBottom(recyclerView8);
                    } else if (i3 == 2) {
                        Balloon stageBalloon2 = fragment.balloon;
                        if (stageBalloon2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("balloon");
                            throw null;
                        }
                        FragmentMainBinding stageBinding2 = fragment.binding;
                        if (stageBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView10 = stageBinding2.rvWord2;
                        Intrinsics.checkNotNullExpressionValue(recyclerView10, "binding.rvWord2");
                        stageBalloon2.showAlignBottom(recyclerView10);
                    } else if (i3 == 3) {
                        Balloon stageBalloon3 = fragment.balloon;
                        if (stageBalloon3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("balloon");
                            throw null;
                        }
                        FragmentMainBinding stageBinding3 = fragment.binding;
                        if (stageBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout8 = stageBinding3.keyboard.llBckspcClear;
                        Intrinsics.checkNotNullExpressionValue(linearLayout8, "binding.keyboard.llBckspcClear");
                        stageBalloon3.showAlignLeft(linearLayout8);
                    } else {
                        fragment.getClass();
                    }
                } else if (it instanceof StartGame) {
                    fragment.resetGame();
                } else if (it instanceof RestartGame) {
                    fragment.launchPurchase();
                } else if (it instanceof ShowSettings) {
                    fragment.getClass();
                    Intent intent = new Intent();
                    // This is a plain-text ACTION_SEND with the share message, started directly
                    // without a chooser.
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", fragment.getString(R.string.shareYourScoreMsg));
                    intent.setType("text/plain");
                    Context hostContext = fragment.getContext();
                    // This throws the same IllegalStateException message as requireContext() when
                    // the fragment is detached.
                    if (hostContext == null) {
                        throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                    }
                    ContextCompat.startActivity(hostContext, intent, null);
                }
                return Unit.INSTANCE;
            case 1: {
                // eventType 1 expects a non-null View. A null argument throws before the balloon
                // is touched.
                Intrinsics.checkNotNullParameter((View) event, "it");
                Balloon balloon = fragment.balloon;
                if (balloon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("balloon");
                    throw null;
                }
                balloon.dismiss();
                fragment.getViewModel().advanceOnboarding();
                return Unit.INSTANCE;
            }
            default: {
                // Any eventType other than 0 and 1 only records that the in-app rating was shown.
                SharedPreferences preferences = fragment.getViewModel().getPreferences();
                Intrinsics.checkNotNullParameter(preferences, "<this>");
                preferences.edit().putBoolean("spKeyInAppRatingShown", true).apply();
                return Unit.INSTANCE;
            }
        }
    }
}

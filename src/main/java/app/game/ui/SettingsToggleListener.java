/*
 * Flips one stored setting when a switch changes. The action code picks the setting: 0 for mute, 1
 * for dark mode, anything else for colour-blind mode. Each case writes the opposite of the current
 * value to SharedPreferences. It then updates what depends on that setting in the view model and
 * plays the tap sound.
 */
package app.game.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import co.welridor.wordtapgame.ui.game.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainFragment fragment;
    public final int action;

    public SettingsToggleListener(MainFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        switch (action) {
            case 0 -> {
                MainFragment mainFragment = fragment;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                GameViewModel viewModel = mainFragment.getViewModel();
                SharedPreferences preferences = viewModel.getPreferences();
                boolean muted = !viewModel.isMuted();
                Intrinsics.checkNotNullParameter(preferences, "<this>");
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // reads made right after already see the new value.
                preferences.edit().putBoolean("spKeyIsMuted", muted).apply();
                viewModel.playTapSound();
            }
            case 1 -> {
                MainFragment mainFragment = fragment;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                GameViewModel viewModel = mainFragment.getViewModel();
                SharedPreferences preferences = viewModel.getPreferences();
                boolean darkMode = !viewModel.isDarkMode();
                Intrinsics.checkNotNullParameter(preferences, "<this>");
                preferences.edit().putBoolean("spKeyIsDarkMode", darkMode).apply();
                // Theme colours are updated before ThemeChanged is posted. isDarkMode() is read
                // again so the event carries the value after the write.
                viewModel.updateThemeColors();
                viewModel.postEvent(new ThemeChanged(viewModel.isDarkMode()), false);
                viewModel.playTapSound();
            }
            default -> {
                MainFragment mainFragment = fragment;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                GameViewModel viewModel = mainFragment.getViewModel();
                SharedPreferences preferences = viewModel.getPreferences();
                boolean colorBlind = !viewModel.isColorBlind();
                Intrinsics.checkNotNullParameter(preferences, "<this>");
                preferences.edit().putBoolean("spKeyIsColorBlind", colorBlind).apply();
                // The colour-blind state is published as 1 or 0 from a fresh read, and only then
                // is the ColorBlindChanged event posted.
                viewModel.colorBlindFlag.setValue(viewModel.isColorBlind() ? 1 : 0);
                viewModel.postEvent(new ColorBlindChanged(viewModel.isColorBlind()), false);
                viewModel.playTapSound();
            }
        }
    }
}

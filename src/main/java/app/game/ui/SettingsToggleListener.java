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
                MainFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                GameViewModel viewModel = this$0.getViewModel();
                SharedPreferences preferences = viewModel.getPreferences();
                boolean muted = !viewModel.isMuted();
                Intrinsics.checkNotNullParameter(preferences, "<this>");
                preferences.edit().putBoolean("spKeyIsMuted", muted).apply();
                viewModel.playTapSound();
            }
            case 1 -> {
                MainFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                GameViewModel viewModel2 = this$0.getViewModel();
                SharedPreferences preferences2 = viewModel2.getPreferences();
                boolean darkMode = !viewModel2.isDarkMode();
                Intrinsics.checkNotNullParameter(preferences2, "<this>");
                preferences2.edit().putBoolean("spKeyIsDarkMode", darkMode).apply();
                viewModel2.updateThemeColors();
                viewModel2.postEvent(new ThemeChanged(viewModel2.isDarkMode()), false);
                viewModel2.playTapSound();
            }
            default -> {
                MainFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                GameViewModel viewModel3 = this$0.getViewModel();
                SharedPreferences preferences3 = viewModel3.getPreferences();
                boolean colorBlind = !viewModel3.isColorBlind();
                Intrinsics.checkNotNullParameter(preferences3, "<this>");
                preferences3.edit().putBoolean("spKeyIsColorBlind", colorBlind).apply();
                viewModel3.colorBlindFlag.setValue(viewModel3.isColorBlind() ? 1 : 0);
                viewModel3.postEvent(new ColorBlindChanged(viewModel3.isColorBlind()), false);
                viewModel3.playTapSound();
            }
        }
    }
}

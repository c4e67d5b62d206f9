/*
 * Inflates generated binding classes against a real GameViewModel in a themed context and checks
 * that LiveData drives view state. The settings dialog must recolour when the dark-mode preference
 * is written and updateThemeColors runs, and its buttons must post events to the view model's
 * event stream. The main screen must pass its view model and lifecycle owner down to the included
 * keyboard. ResumedOwner supplies an active lifecycle so that bound LiveData delivers values to
 * the views.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.game.ui.GameViewModel;
import app.game.ui.ShowHelpEvent;
import app.game.ui.ShowSettings;
import binding.KeyboardBindingImpl;
import co.welridor.wordtapgame.R;
import kotlin.Unit;
import resources.ResourceProvider;

@RunWith(RobolectricTestRunner.class)
public class BindingLiveDataTest {
    /**
     * Inflating through the AppTheme wrapper resolves theme attributes the same way the app's
     * screens do.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final GameViewModel viewModel = new GameViewModel(new ResourceProvider(RuntimeEnvironment.getApplication()));

    private int color(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Works only on a ColorDrawable background; any other drawable makes the cast throw.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void settingsDialogFollowsTheThemeAndItsButtonsPostEvents() {
        ResumedOwner screen = new ResumedOwner();
        List<Object> events = new ArrayList<>();
        viewModel.observeEvents(screen, event -> {
            events.add(event);
            return Unit.INSTANCE;
        });
        // The list is cleared after subscribing, so any event delivered when the observer
        // registers is dropped and only the two clicks remain.
        events.clear();
        DialogSettingsBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_settings, null, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(screen);
        assertEquals(color(R.color.backgroundLight), background(binding.rootLayout));
        assertEquals(color(R.color.textLight), binding.soundLabel.getCurrentTextColor());

        // The preference is written first, and updateThemeColors then reads it and pushes the dark
        // colours through LiveData to the bound views.
        viewModel.getPreferences().edit().putBoolean("spKeyIsDarkMode", true).commit();
        viewModel.updateThemeColors();
        assertEquals(color(R.color.backgroundDark), background(binding.rootLayout));
        assertEquals(color(R.color.textDark), binding.soundLabel.getCurrentTextColor());
        assertEquals(color(R.color.buttonDark), binding.howToPlayButton.getBackgroundTintList().getDefaultColor());

        binding.howToPlayButton.performClick();
        binding.shareButton.performClick();
        // The help button posts ShowHelpEvent and the share button posts ShowSettings, in the
        // order they were clicked.
        assertEquals(Arrays.asList(ShowHelpEvent.INSTANCE, ShowSettings.INSTANCE), events);
    }

    @Test
    public void mainScreenHandsItsViewModelAndOwnerToTheIncludedKeyboard() {
        FragmentMainBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_main, null, false);
        binding.setModel(viewModel);
        binding.setLifecycleOwner(new ResumedOwner());
        KeyboardBindingImpl keyboard = (KeyboardBindingImpl) binding.keyboard;

        // A state of 2 on letter A gives key 0 the tileCorrect tint, which shows that the keyboard
        // got the outer view model and an active owner.
        viewModel.letterAState.setValue(2);
        assertEquals(color(R.color.tileCorrect), keyboard.letterKeys[0].getBackgroundTintList().getDefaultColor());
    }
}

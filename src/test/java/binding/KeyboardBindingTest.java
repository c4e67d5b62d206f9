/*
 * Drives the generated keyboard binding against a real GameViewModel. The first test sets the
 * per-letter state LiveData and the colour-blind flag, then reads key tints and text colours. The
 * second clicks keys and checks how currentGuess and cursorPosition change. letterKeys is indexed
 * by offset from 'a', so key A is index 0 and 'S' is 's' - 'a' = 18.
 */
package binding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.ui.GameViewModel;
import app.ui.binding.ResumedOwner;
import co.welridor.wordtapgame.R;
import resources.ResourceProvider;

@RunWith(RobolectricTestRunner.class)
public class KeyboardBindingTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final GameViewModel viewModel = new GameViewModel(new ResourceProvider(RuntimeEnvironment.getApplication()));

    /**
     * Reads the key's default tint colour; a key with no tint list would give null here and throw.
     */
    private int tint(Button key) {
        return key.getBackgroundTintList().getDefaultColor();
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    @Test
    public void keyColoursFollowTheLetterStates() {
        KeyboardBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.keyboard, null, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(new ResumedOwner());
        Button a = binding.letterKeys[0];
        assertEquals("A", a.getText().toString());
        assertEquals(color(R.color.buttonLight), tint(a));

        // States as this test uses them: -1 gives the plain button colour, 0 tileAbsent, 1
        // tilePresent, and 2 tileCorrect, or tileCorrectColorBlind while colorBlindFlag is 1.
        viewModel.letterAState.setValue(1);
        assertEquals(color(R.color.tilePresent), tint(a));
        viewModel.letterAState.setValue(2);
        assertEquals(color(R.color.tileCorrect), tint(a));
        // A graded key takes the dark text colour; setting it back to -1 below restores the light
        // one.
        assertEquals(color(R.color.textDark), a.getCurrentTextColor());
        // The colour-blind flag recolours the right-place letters only.
        viewModel.letterBState.setValue(0);
        viewModel.colorBlindFlag.setValue(1);
        assertEquals(color(R.color.tileCorrectColorBlind), tint(a));
        assertEquals(color(R.color.tileAbsent), tint(binding.letterKeys[1]));
        viewModel.letterAState.setValue(-1);
        assertEquals(color(R.color.buttonLight), tint(a));
        assertEquals(color(R.color.textLight), a.getCurrentTextColor());
    }

    @Test
    public void keysTypeTheirLabels() {
        KeyboardBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.keyboard, null, false);
        // No lifecycle owner is set here, because the test reads plain view model fields after
        // clicks and not LiveData-bound views.
        binding.setViewModel(viewModel);
        Button s = binding.letterKeys['s' - 'a'];
        assertEquals("S", s.getText().toString());
        s.performClick();
        binding.letterKeys['m' - 'a'].performClick();
        // The guess is five characters padded with spaces: "s" and "m" fill positions 0 and 1,
        // leaving three blanks.
        assertEquals("sm   ", viewModel.currentGuess);

        // Backspace blanks position 1 and moves the cursor back from 2 to 1, giving "s    ".
        binding.backspaceKey.performClick();
        assertEquals("s    ", viewModel.currentGuess);
        assertEquals(1, viewModel.cursorPosition);
        // Clear blanks the cell under the cursor without moving it.
        viewModel.cursorPosition = 0;
        binding.clearKey.performClick();
        assertEquals("     ", viewModel.currentGuess);
        assertEquals(0, viewModel.cursorPosition);
    }
}

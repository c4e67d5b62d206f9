/*
 * Checks the data-binding mapper reached through DataBindingUtil.sMapper. Layout ids it does not
 * know give null from both the single-view and the view-array lookup. A known layout needs a tag
 * on its root view, and a tag naming another layout is rejected with a message that gives both.
 * Every app layout must inflate to its exact binding class, and under sw600dp the item, keyboard
 * and main-screen layouts resolve to their large-screen variants, including the keyboard bound
 * through the main screen's include.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import binding.KeyboardBindingImpl;
import binding.KeyboardBindingSw600dpImpl;
import co.welridor.wordtapgame.R;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Inflates with no parent and without attaching, so the returned class is the one the mapper
     * picked from the root view's tag.
     */
    private ViewDataBinding inflate(int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
    }

    @Test
    public void unknownLayoutGivesNullAndKnownLayoutNeedsItsOwnTag() {
        // A bare View carries no tag, which the untagged checks below depend on.
        View view = new View(context);
        assertNull(DataBindingUtil.sMapper.getDataBinder(view, android.R.layout.simple_list_item_1));
        assertNull(DataBindingUtil.sMapper.getDataBinder(new View[] {view}, android.R.layout.simple_list_item_1));

        RuntimeException untagged = assertThrows(RuntimeException.class, () -> DataBindingUtil.sMapper.getDataBinder(view, R.layout.dialog_single_button));
        assertEquals("view must have a tag", untagged.getMessage());
        assertThrows(RuntimeException.class, () -> DataBindingUtil.sMapper.getDataBinder(new View[] {view}, R.layout.dialog_single_button));

        // The tag names the keyboard layout, so asking for item_letter with it must fail; the
        // message gives the expected layout and the tag it received.
        view.setTag("layout/keyboard_0");
        IllegalArgumentException wrongTag = assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.sMapper.getDataBinder(view, R.layout.item_letter));
        assertEquals("The tag for item_letter is invalid. Received: layout/keyboard_0", wrongTag.getMessage());
    }

    @Test
    public void everyLayoutInflatesToItsBinding() {
        // Some layouts map to plain binding classes and others to Impl classes; each assertion
        // fixes the exact class a layout gets.
        assertEquals(DialogFreeTrialEndedBinding.class, inflate(R.layout.dialog_free_trial_ended).getClass());
        assertEquals(DialogPositiveNegativeBinding.class, inflate(R.layout.dialog_positive_negative).getClass());
        assertEquals(DialogSettingsBindingImpl.class, inflate(R.layout.dialog_settings).getClass());
        assertEquals(DialogSingleButtonBinding.class, inflate(R.layout.dialog_single_button).getClass());
        assertEquals(DialogStatisticsBindingImpl.class, inflate(R.layout.dialog_statistics).getClass());
        assertEquals(DialogTutorialBinding.class, inflate(R.layout.dialog_tutorial).getClass());
        assertEquals(ItemLetterBindingImpl.class, inflate(R.layout.item_letter).getClass());
        assertEquals(KeyboardBindingImpl.class, inflate(R.layout.keyboard).getClass());
        assertEquals(OnboardingBalloonBindingImpl.class, inflate(R.layout.onboarding_balloon).getClass());

        // The keyboard included in the main screen is bound through the include table.
        FragmentMainBindingImpl main = (FragmentMainBindingImpl) inflate(R.layout.fragment_main);
        assertEquals(KeyboardBindingImpl.class, main.keyboard.getClass());
        // The included keyboard's mContainingBinding is the main binding itself, not a separate
        // inflation.
        assertSame(main, main.keyboard.mContainingBinding);
        // The field names rvWord1 and rvWord6 differ from their view ids, recycler_secondary and
        // recycler_senary; this check fails if either id changes.
        assertEquals(R.id.recycler_secondary, main.rvWord1.getId());
        assertEquals(R.id.recycler_senary, main.rvWord6.getId());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void largeScreenVariantsGetTheirOwnBindings() {
        assertEquals(ItemLetterBindingSw600dpImpl.class, inflate(R.layout.item_letter).getClass());
        assertEquals(KeyboardBindingSw600dpImpl.class, inflate(R.layout.keyboard).getClass());
        FragmentMainBindingSw600dpImpl main = (FragmentMainBindingSw600dpImpl) inflate(R.layout.fragment_main);
        assertEquals(KeyboardBindingSw600dpImpl.class, main.keyboard.getClass());
        assertSame(main, main.keyboard.mContainingBinding);
    }
}

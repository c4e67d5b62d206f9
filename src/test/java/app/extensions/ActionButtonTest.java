/*
 * Checks AppExtensionsKt.getActionButton. Indices 1, 2 and 3 return the positive, negative and
 * neutral buttons, identified by their text. Once the dialog's buttons layout is removed, the same
 * call throws IllegalStateException with a fixed message.
 */
package app.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionButtonTest {
    @Test
    public void whichOneToThreeGivesPositiveNegativeNeutralAndNoLayoutFails() {
        // A fully set-up activity gives the dialog a real context to build its views in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        dialog.positiveButton(null, "Yes", null).negativeButton(null, "No", null).neutralButton(null, "Later", null);

        assertEquals("Yes", AppExtensionsKt.getActionButton(dialog, 1).getText().toString());
        assertEquals("No", AppExtensionsKt.getActionButton(dialog, 2).getText().toString());
        assertEquals("Later", AppExtensionsKt.getActionButton(dialog, 3).getText().toString());

        // Removing the buttons layout creates the failing case for the same call.
        dialog.getView().setButtonsLayout(null);
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> AppExtensionsKt.getActionButton(dialog, 1));
        assertEquals("The dialog does not have an attached buttons layout.", error.getMessage());
    }
}

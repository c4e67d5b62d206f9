/*
 * Checks that TileSwipeCallback.onMove moves a letter within the active row and updates
 * currentGuess and the active adapter's letters together. For example, dragging position 0 onto 2:
 * removing 'c' from "crane" leaves "rane", and inserting it at index 2 gives "racne".
 */
package app.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import co.welridor.wordtapgame.MainActivity;
import co.welridor.wordtapgame.ui.game.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TileSwipeCallbackTest {
    @Test
    public void draggingATileMovesItsLetterWithinTheCurrentRow() {
        MainFragment fragment = (MainFragment) Robolectric.buildActivity(MainActivity.class).setup().get()
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        fragment.getViewModel().currentGuess = "crane";
        RecyclerView row = fragment.binding.rvWord1;

        assertTrue(new TileSwipeCallback(fragment).onMove(row,
                row.findViewHolderForAdapterPosition(0), row.findViewHolderForAdapterPosition(2)));
        assertEquals("racne", fragment.getViewModel().currentGuess);
        assertEquals("racne", fragment.activeAdapter.letters);
    }
}

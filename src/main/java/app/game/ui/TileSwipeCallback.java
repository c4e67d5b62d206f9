package app.game.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import co.welridor.wordtapgame.ui.game.MainFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Touch callback for the tile list. It keeps the fragment and a long-press toggle.
 */
public final class TileSwipeCallback extends ItemTouchHelper.Callback {
    public final MainFragment fragment;
    public boolean longPressEnabled;

    public TileSwipeCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Returns the same movement flags for every holder, whatever its position.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    /**
     * Dragging a tile of the current row onto another moves its letter there; the letters between
     * shift by one. For example, dragging tile 0 of "crate" onto tile 2 gives "racte". The view
     * model's guess follows, so the moved guess is what gets submitted.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        LetterTileAdapter adapter = fragment.activeAdapter;
        if (adapter == null || recyclerView.getAdapter() != adapter || from < 0 || to < 0) {
            return false;
        }
        GameViewModel viewModel = fragment.getViewModel();
        StringBuilder letters = new StringBuilder(viewModel.currentGuess);
        char letter = letters.charAt(from);
        String moved = letters.deleteCharAt(from).insert(to, letter).toString();
        viewModel.currentGuess = moved;
        fragment.guess = moved;
        adapter.setLetters(moved);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    /** The movement flags allow no swipe direction, so there is nothing to do. */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

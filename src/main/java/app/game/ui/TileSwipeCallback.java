package app.game.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.internal.Checks;
import app.recycler.ItemHolder;
import app.recycler.TouchCallback;

import co.welridor.wordtapgame.ui.game.MainFragment;

/**
 * Touch callback for the tile list. It keeps the fragment and a long-press toggle.
 */
public final class TileSwipeCallback extends TouchCallback {
    public final MainFragment fragment;
    public boolean longPressEnabled;

    public TileSwipeCallback(MainFragment fragment) {
        this.fragment = fragment;
        cachedValue = -1;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, ItemHolder viewHolder) {
        Checks.checkNotNullParameter(recyclerView, "recyclerView");
        Checks.checkNotNullParameter(viewHolder, "viewHolder");
        // Returns the same movement flags for every holder, whatever its position.
        return 983055;
    }
}

package app.game.ui;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemLetterBinding;

/**
 * Holds a tile binding. interactive comes from the adapter's interactive flag and gates selection
 * on click.
 */
public final class TileViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;
    public final boolean interactive;

    public TileViewHolder(ItemLetterBinding itemLetterBinding, boolean interactive) {
        super(itemLetterBinding.getRoot());
        this.binding = itemLetterBinding;
        this.interactive = interactive;
    }
}

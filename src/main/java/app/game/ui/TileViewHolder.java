package app.game.ui;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LabelBindingBase;

/**
 * Holds a tile binding. interactive comes from the adapter's colorBlind flag and gates selection
 * on click.
 */
public final class TileViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;
    public final boolean interactive;

    public TileViewHolder(LabelBindingBase labelBindingBase, boolean interactive) {
        super(labelBindingBase.getRoot());
        this.binding = labelBindingBase;
        this.interactive = interactive;
    }
}

package app.game.ui;

import androidx.databinding.ViewDataBinding;

import app.recycler.ItemHolder;
import app.ui.binding.LabelBindingBase;

/**
 * Holds a tile binding. interactive comes from the adapter's colorBlind flag and gates selection
 * on click.
 */
public final class TileViewHolder extends ItemHolder {
    public final ViewDataBinding binding;
    public final boolean interactive;

    public TileViewHolder(LabelBindingBase labelBindingBase, boolean interactive) {
        super(labelBindingBase.root);
        this.binding = labelBindingBase;
        this.interactive = interactive;
    }
}

package app.game.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TileClickListener
    implements android.view.View.OnClickListener
{
    public final TileViewHolder holder;
    public final Function2 onItemClicked;
    public final int position;

    public TileClickListener(Function2 invokable2, int i, TileViewHolder tileViewHolder)
    {
        onItemClicked = invokable2;
        position = i;
        holder = tileViewHolder;
    }

    @Override
    public final void onClick(View view)
    {
        Function2 callback = onItemClicked;
        Intrinsics.checkNotNullParameter(callback, "$onItemClicked");
        TileViewHolder tileHolder = holder;
        Intrinsics.checkNotNullParameter(tileHolder, "this$0");
        int i = position;
        // The callback receives the tapped position and the previous selection, before the
        // selection is updated.
        callback.invoke(Integer.valueOf(i), Integer.valueOf(LetterTileAdapter.selectedPosition));
        // Only interactive holders move the shared selection and mark themselves as selected.
        // Variable 5 is the one the adapter sets from position == selectedPosition.
        if (tileHolder.interactive)
        {
            LetterTileAdapter.selectedPosition = i;
            Boolean selected = Boolean.TRUE;
            tileHolder.binding.setVariable(5, selected);
        }
    }
}

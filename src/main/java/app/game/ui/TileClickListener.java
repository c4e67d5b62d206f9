/*
 * Reports a tile tap to onItemClicked as the tapped position plus the previously selected
 * position. For interactive holders, it then makes the tapped tile the shared selection and marks
 * it selected in its binding.
 */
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

    public TileClickListener(Function2 callback, int tilePosition, TileViewHolder tileHolder)
    {
        onItemClicked = callback;
        position = tilePosition;
        holder = tileHolder;
    }

    @Override
    public final void onClick(View view)
    {
        Function2 callback = onItemClicked;
        // Both checks throw before the callback runs if the captured callback or holder is null.
        Intrinsics.checkNotNullParameter(callback, "$onItemClicked");
        TileViewHolder tileHolder = holder;
        Intrinsics.checkNotNullParameter(tileHolder, "this$0");
        int tappedPosition = position;
        // The callback runs first, so it sees the old selection as its second argument.
        callback.invoke(Integer.valueOf(tappedPosition), Integer.valueOf(LetterTileAdapter.selectedPosition));
        if (tileHolder.interactive)
        {
            // selectedPosition is static, so this moves the selection for every adapter. Another
            // tile that shows itself selected changes only when it is bound again.
            LetterTileAdapter.selectedPosition = tappedPosition;
            Boolean selected = Boolean.TRUE;
            tileHolder.binding.setVariable(5, selected);
        }
    }
}

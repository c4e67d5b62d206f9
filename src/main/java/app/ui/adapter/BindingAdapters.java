/*
 * Static helpers that data bindings call to colour a view from a resource id. Each one resolves
 * the id with ContextCompat.getColor against the view's own context, so the colour follows that
 * context's configuration. An id that does not exist throws Resources.NotFoundException.
 */
package app.ui.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * The bindings' view adapters. Each int is a colour resource id; 0 (a value not yet set, or no
 * view model) leaves the view as it is.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void bindTextColor(TextView view, int colorRes) {
        if (colorRes != 0) {
            // setTextColor applies this one colour in every state, replacing any colour state list
            // the view had.
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    public static void bindBackgroundColor(View view, int colorRes) {
        if (colorRes != 0) {
            // setBackgroundColor replaces a background drawable that isn't a plain colour, so any
            // shape it had is lost; bindButtonColor keeps the shape by tinting instead.
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    /** Tints the view's background, keeping its shape (a button's rounded background). */
    public static void bindButtonColor(View view, int colorRes) {
        if (colorRes != 0) {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
        }
    }

    public static void bindImageTint(ImageView view, int colorRes) {
        if (colorRes != 0) {
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
        }
    }

    public static void bindCardBackgroundColor(CardView view, int colorRes) {
        if (colorRes != 0) {
            view.setCardBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }
}

/*
 * Wraps a Context so callers can read text by resource id. getText keeps any styling that
 * getString drops.
 */
package resources;

import android.content.Context;

/**
 * Gives the view model the application's context and its texts.
 */
public final class ResourceProvider {
    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public final String getString(int id) {
        return context.getString(id);
    }

    public final CharSequence getText(int id) {
        return context.getText(id);
    }
}

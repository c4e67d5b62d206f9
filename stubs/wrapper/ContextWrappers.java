// Stand-in for the Play services wrapper that gives ConnectionTracker a Context to ask the package manager.
package wrapper;

import android.content.Context;

public final class ContextWrappers {
    public final Context context;

    private ContextWrappers(Context context) {
        this.context = context;
    }

    public static ContextWrappers of(Context context) {
        return new ContextWrappers(context);
    }
}

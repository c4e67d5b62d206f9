// Stand-in for the AndroidX data-binding runtime's DataBinderMapper (databinding-runtime is served,
// but keeps private members the app calls, such as sMapper and mContainingBinding, and orders
// onFieldChange's parameters otherwise): creates the binding of a layout from its inflated root
// view(s).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for a layout with one root view, or null for a layout this mapper doesn't know. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding for a layout with several root views, or null. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    /** Mappers whose layouts resolve through this one too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

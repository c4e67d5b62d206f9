// Stand-in for the AndroidX data-binding runtime's DataBindingUtil (databinding-runtime is served,
// but keeps private members the app calls, such as sMapper and mContainingBinding, and orders
// onFieldChange's parameters otherwise): inflates a layout and creates its binding through the
// app's mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** Returns the binding of the inflated layout; with attachToParent, of the view it added last. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            // This binds only the last added child, whereas the AndroidX runtime binds several
            // added roots together.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) sMapper.getDataBinder(view, layoutId);
    }
}

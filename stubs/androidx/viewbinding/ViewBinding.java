// Stand-in: AndroidX view binding's one-method interface, which Balloon's classes name.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

// Stand-in for the data-binding adapters' TextViewBindingAdapter.setText (android:text) (the served
// databinding-adapters is built against the real runtime, which the app's bindings can't use; see
// ViewDataBinding): sets the text only when it differs, so an unchanged value doesn't reset the
// view's text.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(old) || TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}

// Stand-in: the decompiled code's name for AndroidX MutableLiveData; hands on to the real class.
package androidx.lifecycle;

public class y_2<T> extends x_2<T> {
    public y_2() {
    }

    public y_2(T value) {
        super(value);
    }

    public final void i(T value) {
        setValue(value);
    }
}

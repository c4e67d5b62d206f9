// Stand-in: the decompiled code's name for AndroidX LiveData; hands on to the real class.
package androidx.lifecycle;

public class x_2<T> extends LiveData<T> {
    public x_2() {
    }

    public x_2(T value) {
        super(value);
    }

    public final T d() {
        return getValue();
    }
}

package livedata;

import androidx.lifecycle.Observer;
import androidx.lifecycle.x_2;
import androidx.lifecycle.y_2;

import kotlin.jvm.functions.Function1;

public final class LiveDataMapper {
    private LiveDataMapper() {
    }

    /**
     * A LiveData that holds initial until source first changes, then fn of each source value.
     * Call on the main thread; the result follows source for as long as both live.
     */
    public static x_2 map(x_2 source, Object initial, Function1 fn) {
        y_2 mapped = new y_2(initial);
        source.observeForever((Observer) value -> mapped.i(fn.invoke(value)));
        return mapped;
    }
}

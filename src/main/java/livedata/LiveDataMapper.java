/*
 * Derives one LiveData from another by applying a function to each value the source emits, through
 * an observer on the source.
 */
package livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

public final class LiveDataMapper {
    private LiveDataMapper() {
    }

    /**
     * A LiveData that holds initial until source first changes, then fn of each source value.
     * Call on the main thread; the result follows source for as long as both live.
     */
    public static LiveData map(LiveData source, Object initial, Function1 fn) {
        MutableLiveData mapped = new MutableLiveData(initial);
        // This forever-observer is never removed here, so the source keeps both mapped and fn
        // reachable.
        source.observeForever(value -> mapped.setValue(fn.invoke(value)));
        return mapped;
    }
}

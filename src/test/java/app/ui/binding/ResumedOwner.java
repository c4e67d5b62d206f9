/*
 * setCurrentState in the constructor moves the registry straight to RESUMED, so any LiveData
 * observer registered through this owner is active at once and receives values as soon as they are
 * set.
 */
package app.ui.binding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** A screen's lifecycle, resumed, for tests that observe LiveData. */
public final class ResumedOwner implements LifecycleOwner {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public ResumedOwner() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}

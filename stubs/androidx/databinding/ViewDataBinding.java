// Stand-in for the AndroidX data-binding runtime's ViewDataBinding (databinding-runtime is served,
// but keeps private members the app calls, such as sMapper and mContainingBinding, and orders
// onFieldChange's parameters otherwise), written from what the app's binding classes call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private final LiveDataListener[] mLocalFieldObservers;
    private LifecycleOwner mLifecycleOwner;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private boolean mRebindPosted;

    /** The binding whose layout includes this one; it runs this binding's rebinds. */
    public ViewDataBinding mContainingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    /** Applies the dirty values to the views and clears the dirty flags. */
    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, Object value);

    /** Observed value localFieldId changed; returns true when that marks the binding dirty. */
    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    /** Bindings are not looked up from their root view here, so the root keeps no tag. */
    protected void setRootTag(View root) {
    }

    /** No property-change callbacks are registered on bindings in this app. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Rebinds now when called on the main thread (so views show their values at once), else on the
     * main thread's queue. An included binding is rebound by the binding that contains it.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else if (mIsExecutingPendingBindings) {
            // executePendingBindings loops until nothing is pending.
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            // This stub rebinds before returning when on the main thread. The AndroidX runtime
            // instead defers the rebind to the next frame and skips it while the lifecycle owner
            // is below STARTED.
            executePendingBindings();
        } else if (!mRebindPosted) {
            mRebindPosted = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                mRebindPosted = false;
                executePendingBindings();
            });
        }
    }

    /**
     * Unlike the AndroidX runtime, this does not hand the call to mContainingBinding and does not
     * stop after one executeBindings pass. It loops until hasPendingBindings is false.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            while (hasPendingBindings()) {
                executeBindings();
            }
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Observes liveData as local field localFieldId (replacing what that field observed before)
     * with the lifecycle owner; returns true when the registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            if (listener.mTarget == liveData) {
                return false;
            }
            listener.mTarget.removeObserver(listener);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (liveData == null) {
            return listener != null;
        }
        listener = new LiveDataListener(localFieldId, liveData);
        mLocalFieldObservers[localFieldId] = listener;
        // The value was just read by executeBindings, so the first delivery is not a change.
        mInLiveDataRegisterObserver = true;
        try {
            listener.observe(mLifecycleOwner);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
        return true;
    }

    /** Registered LiveData is observed only while an owner is set, and with that owner's lifecycle. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        mLifecycleOwner = lifecycleOwner;
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.mTarget.removeObserver(listener);
                listener.observe(lifecycleOwner);
            }
        }
    }

    private final class LiveDataListener implements Observer<Object> {
        final int mLocalFieldId;
        final LiveData<Object> mTarget;

        @SuppressWarnings("unchecked")
        LiveDataListener(int localFieldId, LiveData<?> target) {
            mLocalFieldId = localFieldId;
            mTarget = (LiveData<Object>) target;
        }

        void observe(LifecycleOwner owner) {
            if (owner != null) {
                mTarget.observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (!mInLiveDataRegisterObserver && onFieldChange(mLocalFieldId, 0, mTarget)) {
                requestRebind();
            }
        }
    }

    /**
     * Puts the views of a layout into numBindings slots: the root tagged "layout/<name>_N" and
     * views tagged "binding_N" go to slot N, untagged views whose id is in viewsWithIds to the slot
     * it gives, and a layout included as a direct child of the view in slot N, whose root is
     * tagged "layout/<name>_0" with <name> listed in includes.layouts[N], is bound through the
     * mapper and its binding put in the matching slot of includes.indexes[N].
     */
    protected static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            int underscore = tagText.lastIndexOf('_');
            if (underscore > 0 && isNumber(tagText, underscore + 1)) {
                index = Integer.parseInt(tagText.substring(underscore + 1));
            }
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX) && isNumber(tagText, BINDING_TAG_PREFIX.length())) {
            index = Integer.parseInt(tagText.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // The include arrays here have a fixed 23 entries, unlike the AndroidX runtime, whose
        // IncludedLayouts takes the slot count in its constructor. A slot index past the end is
        // treated as having no included layouts.
        String[] includeNames = includes != null && index >= 0 && index < includes.layouts.length ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includeNames != null ? findInclude(child, includeNames) : -1;
            if (include >= 0) {
                bindings[includes.indexes[index][include]] = DataBindingUtil.sMapper.getDataBinder(child, includes.layoutIds[index][include]);
            } else {
                mapBindings(child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int findInclude(View child, String[] includeNames) {
        Object tag = child.getTag();
        if (!(tag instanceof String)) {
            return -1;
        }
        String childTag = (String) tag;
        int slash = childTag.indexOf('/');
        if (!childTag.startsWith("layout") || slash < 0 || !childTag.endsWith("_0")) {
            return -1;
        }
        String name = childTag.substring(slash + 1, childTag.length() - 2);
        for (int i = 0; i < includeNames.length; i++) {
            if (name.equals(includeNames[i])) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumber(String text, int start) {
        if (start >= text.length()) {
            return false;
        }
        for (int i = start; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Inflates layoutId (not attached to parent) and returns its binding from the mapper. */
    public static ViewDataBinding inflateBinding(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    /** Entry N lists the layouts included as direct children of the view in binding slot N. */
    public static class IncludedLayouts {
        /** One entry per binding slot of the largest layout that includes another (fragment_main). */
        private static final int SLOTS = 23;

        /** The included layouts' names, as in their root tag "layout/<name>_0". */
        public final String[][] layouts = new String[SLOTS][];
        /** The slot each included layout's binding goes to. */
        public final int[][] indexes = new int[SLOTS][];
        /** The included layouts' resource ids. */
        public final int[][] layoutIds = new int[SLOTS][];
    }
}

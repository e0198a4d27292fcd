/*
 * Stand-in for the androidx data-binding runtime (not served by any registry here): the base class
 * of the app's generated-style *Binding / *BindingImpl classes. Written from what those classes and
 * their callers use: the root view, the view-tree mapping into binding slots (mapBindings), links
 * between a layout's binding and the bindings of its <include>d layouts, the root-view-to-binding
 * link, and running pending bindings.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {

    /**
     * View-tag key under which a bound root view keeps its binding. Keyed tags only need a key whose
     * top byte is at least 2; aapt never assigns resource type 0, so a 0x7f00xxxx key cannot clash
     * with any of the app's own R ids.
     */
    private static final int BINDING_TAG_KEY = 0x7f00db01;

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String LAYOUT_TAG_SUFFIX = "_0";

    private final View mRoot;
    /** The binding of the layout that includes this one; rebind requests go through it. */
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;

    private boolean mIsExecutingPendingBindings;
    private boolean mRebindRequestedWhileExecuting;
    private boolean mRebindPosted;
    private Handler mMainHandler;

    /**
     * @param bindingComponent the component the binding was made with; the app has no binding
     *                         adapters that would need it later, so only mapBindings/bind use it.
     * @param localFieldCount  the number of observed local fields of the subclass (its included
     *                         bindings); these are linked through setContainedBinding, so the count
     *                         is not needed here.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Remembers the lifecycle owner; subclasses pass it on to their included bindings. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /** Marks an included layout's binding as part of this one, so its rebinds run through this binding. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Links the root view to this binding, so that DataBindingUtil.bind(root) finds it again. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** The binding a root view was linked to by setRootTag, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * Asks for the pending bindings to run. A contained binding hands the request to the binding that
     * includes it (which runs this one's bindings through executeBindingsOn). On the main thread the
     * bindings run at once; from another thread they are posted to the main thread.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executeBindingsInternal();
            return;
        }
        synchronized (this) {
            if (mRebindPosted) {
                return;
            }
            mRebindPosted = true;
            if (mMainHandler == null) {
                mMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ViewDataBinding.this) {
                    mRebindPosted = false;
                }
                executeBindingsInternal();
            }
        });
    }

    /** Runs the pending bindings of this binding (from the outermost binding that includes it) now. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /** Runs an included binding's pending bindings; called from a container's executeBindings(). */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            // A binding expression asked for another pass; run it when the current one ends.
            mRebindRequestedWhileExecuting = true;
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            do {
                mRebindRequestedWhileExecuting = false;
                if (!hasPendingBindings()) {
                    break;
                }
                executeBindings();
            } while (mRebindRequestedWhileExecuting);
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Binds a view inflated from layoutId (or returns the binding it already has). */
    protected static ViewDataBinding bind(DataBindingComponent bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    /**
     * Walks the layout's view tree in document order and fills the binding slots: slot 0 is the
     * root; a view whose id is a key of viewsWithIds goes to that slot; a descendant that is the root
     * of an included binding layout (tag "layout/NAME_0", NAME listed in includes) takes the next
     * unused include entry for NAME, its slot gets that layout's binding, and its subtree is left
     * to that binding. Slots whose view is not found stay null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        if (numBindings > 0) {
            bindings[0] = root;
        }
        putById(bindings, root, viewsWithIds);
        boolean[][] usedIncludes = null;
        if (includes != null) {
            usedIncludes = new boolean[includes.layouts.length][];
            for (int i = 0; i < includes.layouts.length; i++) {
                if (includes.layouts[i] != null) {
                    usedIncludes[i] = new boolean[includes.layouts[i].length];
                }
            }
        }
        if (root instanceof ViewGroup) {
            mapChildren(bindingComponent, (ViewGroup) root, bindings, includes, usedIncludes, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, ViewGroup parent,
            Object[] bindings, IncludedLayouts includes, boolean[][] usedIncludes,
            SparseIntArray viewsWithIds) {
        int count = parent.getChildCount();
        for (int c = 0; c < count; c++) {
            View child = parent.getChildAt(c);
            if (includes != null && bindInclude(bindingComponent, child, bindings, includes, usedIncludes)) {
                continue;
            }
            putById(bindings, child, viewsWithIds);
            if (child instanceof ViewGroup) {
                mapChildren(bindingComponent, (ViewGroup) child, bindings, includes, usedIncludes,
                        viewsWithIds);
            }
        }
    }

    private static void putById(Object[] bindings, View view, SparseIntArray viewsWithIds) {
        if (viewsWithIds == null) {
            return;
        }
        int id = view.getId();
        if (id == View.NO_ID) {
            return;
        }
        int slot = viewsWithIds.get(id, -1);
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = view;
        }
    }

    /** Binds child when it is the root of an included layout listed in includes; true if it was. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child,
            Object[] bindings, IncludedLayouts includes, boolean[][] usedIncludes) {
        Object tag = child.getTag();
        if (!(tag instanceof String)) {
            return false;
        }
        String tagText = (String) tag;
        if (!tagText.startsWith(LAYOUT_TAG_PREFIX) || !tagText.endsWith(LAYOUT_TAG_SUFFIX)
                || tagText.length() <= LAYOUT_TAG_PREFIX.length() + LAYOUT_TAG_SUFFIX.length()) {
            return false;
        }
        String layoutName = tagText.substring(LAYOUT_TAG_PREFIX.length(),
                tagText.length() - LAYOUT_TAG_SUFFIX.length());
        for (int i = 0; i < includes.layouts.length; i++) {
            String[] names = includes.layouts[i];
            if (names == null) {
                continue;
            }
            for (int j = 0; j < names.length; j++) {
                if (usedIncludes[i][j] || !layoutName.equals(names[j])) {
                    continue;
                }
                usedIncludes[i][j] = true;
                int slot = includes.indexes[i][j];
                if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[i][j]);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The <include>d binding layouts of a layout: for a binding slot index (the view that holds the
     * includes; the generator uses 0, the root), the included layout names, the slots their bindings
     * go to, and their layout ids.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}

// Stand-in for the data binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/** Base of the generated bindings: holds the root view and finds the views a layout binds. */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Ignores bindingComponent and localFieldCount, which the library uses to track observed
        // fields.
        this.root = root;
    }

    /**
     * Walks the layout from its root: slot 0 gets the root, and each view whose id is in
     * viewsWithIds gets the slot the array gives for it.
     */
    public static Object[] mapBindings(DataBindingComponent component, View root, int count, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        bindings[0] = root;
        mapChildren(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Matches only by id; the library also maps views by their binding tags.
            int slot = viewsWithIds.get(child.getId(), 0);
            if (slot > 0) {
                bindings[slot] = child;
            }
            mapChildren(child, bindings, viewsWithIds);
        }
    }

    /** Runs the pending bindings at once; the runtime would wait for the next frame. */
    protected void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public View getRoot() {
        return root;
    }
}

/*
 * Binding for a layout with no variables and no observed data, which only tracks whether a rebind
 * is pending. The public two-argument constructor collects two views, with idMap mapping one view
 * id to slot 1. It then clears the root view's tag, sets the root tag and invalidates. As a
 * result, hasPendingBindings is true until the first executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class PlaceholderBinding extends IncludedStateBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        idMap.put(2131297311, 1);
    }

    /**
     * There is nothing to bind, so a pass only clears the pending bit.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Reports every variable id as handled without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }

    public PlaceholderBinding(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }

    public PlaceholderBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, idMap));
    }

    private PlaceholderBinding(DataBindingComponent component, View root, Object[] bindings) {
        this(0, root, component);
        // invalidateAll just below replaces this with bit 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

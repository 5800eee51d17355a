/*
 * Binding for a footer whose only view is a LinearLayout; it has no variables or expressions, so
 * its dirty flag only records that a rebind was requested and executeBindings just clears it.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;

public final class ProgressFooterBinding extends ViewDataBinding {
    public long dirtyFlags;

    public ProgressFooterBinding(int _localFieldCount, View root, Object _bindingComponent) {
        super(_bindingComponent, root, _localFieldCount);
    }

    public ProgressFooterBinding(DataBindingComponent component, View root) {
        this(0, root, component);
        // Maps one slot, the LinearLayout, whose binding tag is cleared before the root tag is
        // set.
        Object[] bindings = mapBindings(component, root, 1, null, null);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables; true is returned for any id without storing anything.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object field, int mask) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

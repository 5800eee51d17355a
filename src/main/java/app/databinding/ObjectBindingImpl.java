/*
 * Binds a layout made of a single root FrameLayout that stores one variable and touches no views.
 * The constructor maps only the root, clears its tag, registers the binding on it and schedules a
 * rebind. setVariable keeps the object passed under id 10, and executeBindings only resets the
 * dirty flags.
 */
package app.databinding;

import android.view.View;

import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ObjectBindingImpl extends ViewDataBinding {

    public Object mViewModel;

    public ObjectBindingImpl(int localFieldCount, View root, Object bindingComponent) {
        // The constructor takes its arguments in a different order than the base class, so the
        // count is moved to the last position here.
        super(bindingComponent, root, localFieldCount);
    }

    public ObjectBindingImpl(DataBindingComponent component, View root) {
        // Zero local fields, because nothing in this layout is observed.
        this(0, root, component);
        // One slot holding just the root, with no id table since there are no child views to find.
        Object[] bindings = mapBindings(component, root, 1, null, null);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; hasPendingBindings is true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Stores the object for id 10 without a cast, so any type or null is accepted; other ids
        // return false to signal that the variable does not belong here.
        if (10 == variableId) {
            this.mViewModel = variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

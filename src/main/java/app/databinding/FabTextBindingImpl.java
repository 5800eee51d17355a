/*
 * Binds a layout whose root RelativeLayout contains a floating action button and a label.
 * mapBindings collects the two views into slots 1 and 2 through the static id table. The private
 * constructor casts them into fields, clears the root tag and registers this binding on the root
 * view. Later rebinds read no variables and only reset the dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.screens.R;

public final class FabTextBindingImpl extends FabTextBinding {

    /**
     * R.id.fab maps to slot 1 and R.id.label to slot 2, matching the casts in the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab, 1);
        sViewsWithIds.put(R.id.label, 2);
    }

    public FabTextBindingImpl(Object bindingComponent, View root, FloatingActionButton fab,
        TextView label) {
        super(bindingComponent, root, fab, label);
    }

    public FabTextBindingImpl(DataBindingComponent component, View root) {
        // Three slots in total: root, button and label.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FabTextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (FloatingActionButton) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty so that the rebind requested next will run.
                mDirtyFlags = 0x1L;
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

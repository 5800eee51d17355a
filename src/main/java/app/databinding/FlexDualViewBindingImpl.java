/*
 * Binds a vertical linear layout that holds a flexbox layout and two views, all located through a
 * three-entry id table. mapBindings fills four slots, and the private constructor hands the chosen
 * slots to the base fields. It then clears the root tag and registers the binding on the root. A
 * rebind only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;

import app.ui.screens.R;

public final class FlexDualViewBindingImpl extends FlexDualViewBinding {

    /**
     * card1 goes to slot 1, flexLayout to slot 2 and card2 to slot 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card1, 1);
        sViewsWithIds.put(R.id.flexLayout, 2);
        sViewsWithIds.put(R.id.card2, 3);
    }

    public FlexDualViewBindingImpl(Object bindingComponent, View root, View firstView,
        View secondView, FlexboxLayout flexLayout) {
        super(bindingComponent, root, firstView, secondView, flexLayout);
    }

    public FlexDualViewBindingImpl(DataBindingComponent component, View root) {
        // Four slots: three mapped ids plus the root.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private FlexDualViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // firstView reads slot 3, the one R.id.card2 fills, and secondView reads slot 1, filled by
        // R.id.card1; the casts to View accept any view type.
        this(component, root, (View) bindings[3], (View) bindings[1], (FlexboxLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; executeBindings resets it to zero.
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

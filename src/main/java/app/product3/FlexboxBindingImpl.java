/*
 * Binds a FrameLayout-rooted layout that contains a FlexboxLayout but shows no bound data. The
 * public constructor maps the root into two slots with viewIdMap and passes the FlexboxLayout to
 * the base. It then clears the FrameLayout's tag, records the root and requests a first pass. With
 * no variables or observed fields, executeBindings only resets dirtyFlags.
 */
package app.product3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;

public final class FlexboxBindingImpl extends FlexboxBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The FlexboxLayout is the only view found by id.
        sparseIntArray.put(2131296486, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    public FlexboxBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, viewIdMap));
    }

    private FlexboxBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout and slot 1 is the FlexboxLayout passed to the constructor.
        super(component, root, (FlexboxLayout) bindings[1]);
        // All bits are set until invalidateAll below replaces them with 1; either way a pass is
        // pending.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

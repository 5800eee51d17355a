/*
 * Binding for the list layout with no variables or expressions: it only looks up views and keeps
 * the dirty-flag bookkeeping, so executeBindings just clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class PaymentMethodListBindingImpl extends PaymentMethodListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * This constructor leaves mDirtyFlags at 0 and does not call invalidateAll; only the View
     * constructor below sets the flags and invalidates.
     */
    public PaymentMethodListBindingImpl(Object bindingComponent, View root, ConstraintLayout root2, RecyclerView recyclerView) {
        super(bindingComponent, root, root2, recyclerView);
    }

    public PaymentMethodListBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private PaymentMethodListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, slot 1 the RecyclerView and slot 2 the
        // ConstraintLayout; the last two are found by resource id.
        this(component, root, (ConstraintLayout) bindings[2], (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    static {
        // This static block sits after the constructors but runs at class initialization, so
        // sViewsWithIds is filled before any mapBindings call reads it.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297038, 1);
        sparseIntArray.put(2131297036, 2);
        sparseIntArray.put(2131296647, 3);
        sparseIntArray.put(2131296648, 4);
    }
}

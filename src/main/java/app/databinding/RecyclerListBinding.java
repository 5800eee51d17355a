/*
 * Concrete RecyclerViewBinding for a LinearLayout root whose RecyclerView is found by view id.
 * With no variables, binding only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding extends RecyclerViewBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The view id resolves to slot 1; slot 0 of the two-slot array is the LinearLayout root.
        sViewIds.put(2131296782, 1);
    }

    public RecyclerListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    public RecyclerListBinding(DataBindingComponent component, View root) {
        // mapBindings runs once, and its array goes to the private constructor, which casts the
        // RecyclerView and then clears the root tag.
        this(component, root, mapBindings(component, root, 2, null, sViewIds));
    }

    private RecyclerListBinding(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 1, so hasPendingBindings stays true until the requested rebind clears
        // them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}

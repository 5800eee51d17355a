/*
 * Binds a layout made of a LinearLayout root and one RecyclerView, with no variables. The public
 * constructor maps two slots, with the list found by view id, then chains to a private constructor
 * that stores the list, clears the root tag and calls invalidateAll. A rebind only clears
 * mDirtyFlags.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatra.android.fluidhub.R;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;

public final class ListContentBinding extends ListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.list, 1);
    }

    public ListContentBinding(Object obj, View view, RecyclerView list) {
        super(obj, view, list);
    }

    public ListContentBinding(DataBindingComponent component, View root) {
        // The Object[] overload picks the private constructor, which unpacks the slots before
        // delegating to the RecyclerView overload.
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private ListContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 1, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

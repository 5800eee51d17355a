/*
 * Binds a layout with a CoordinatorLayout root, an app bar, a Toolbar and a RecyclerView, with no
 * variables. The public constructor maps four slots by view id and a private constructor passes
 * the toolbar and list to ToolbarListBinding. It then clears the root tag and calls invalidateAll,
 * and a rebind only clears mDirtyFlags.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatra.android.fluidhub.R;
import androidx.databinding.DataBindingComponent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ListHeaderBinding extends ToolbarListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.appBar, 1);

        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    public ListHeaderBinding(Object bindingComponent, View root, Toolbar toolbar, RecyclerView list) {
        super(bindingComponent, root, toolbar, list);
    }

    public ListHeaderBinding(DataBindingComponent component, View root) {
        // The count 4 must cover the highest slot used, 3, or the array lookups below go out of
        // bounds.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ListHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The app bar in slot 1 is mapped but not kept; only the toolbar and list reach the base
        // class.
        this(component, root, (Toolbar) bindings[2], (RecyclerView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the -1 with 1, so there is a pending binding until the first executeBindings.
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

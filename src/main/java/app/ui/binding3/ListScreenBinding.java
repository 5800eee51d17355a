/*
 * Concrete binding for a list screen whose layout binds no expressions: views are found through
 * the id table sViewsWithIds, handed to the base class, and executeBindings only clears the dirty
 * flags. The public DataBindingComponent constructor maps the view tree first and passes the
 * resulting array to the private constructor, which casts the entries and triggers the first
 * rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.nearby.products.LocationProductsViewModel;
import com.quavatra.android.fluidhub.R;
import androidx.databinding.DataBindingComponent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ListScreenBinding extends BaseListScreenBinding {
    /**
     * Maps layout view ids to slots of the array mapBindings returns; the private constructor
     * casts slots 2, 3 and 4, so any change here must keep those casts in step.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    public ListScreenBinding(final Object component, final View root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        super(component, root, recyclerView, refreshLayout, toolbar);
    }

    public ListScreenBinding(DataBindingComponent component, View root) {
        // Five slots are mapped; the private constructor reads four of them.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3], (Toolbar) bindings[2]);
        // Set before invalidateAll, which overwrites it with 2 so hasPendingBindings reports work
        // until the first executeBindings.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
    }

    @Override // databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // databinding.ViewDataBinding
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override // databinding.ViewDataBinding
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean result;
        // Returns true only for variable id 17, so callers setting any other id get false.
        if (17 == variableId) {
            LocationProductsViewModel obj = (LocationProductsViewModel) variable;
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}

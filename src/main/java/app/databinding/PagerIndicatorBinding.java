/*
 * Concrete PagerBinding for a FrameLayout root whose RecyclerView and pager indicator are located
 * by view id. It has no variables, so binding only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public final class PagerIndicatorBinding extends PagerBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The view ids resolve to slots 1 and 2; slot 0 of the three-slot array is the FrameLayout
        // root.
        sViewIds.put(2131296789, 1);
        sViewIds.put(2131297022, 2);
    }

    public PagerIndicatorBinding(Object bindingComponent, View root, RecyclerView recyclerView, IndefinitePagerIndicator pagerIndicator) {
        super(bindingComponent, root, recyclerView, pagerIndicator);
    }

    public PagerIndicatorBinding(DataBindingComponent component, View root) {
        // The array is built once here and handed to the private constructor, because both views
        // come from it and this(...) must come first.
        this(component, root, mapBindings(component, root, 3, null, sViewIds));
    }

    private PagerIndicatorBinding(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (RecyclerView) bindings[1], (IndefinitePagerIndicator) bindings[2]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and asks for a rebind; executeBindings then clears them to 0.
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

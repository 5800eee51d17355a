/*
 * Binds a CoordinatorLayout screen that holds a toolbar, a view pager and a page indicator.
 * mapBindings fills five slots through the four-entry id table, and the private constructor casts
 * three of them into fields. It then clears the root tag, registers the binding and schedules a
 * rebind. setVariable accepts id 17 but keeps nothing, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import app.pager.PagerItemModel;
import app.ui.screens.R;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public final class PagerToolbarBindingImpl extends PagerToolbarBinding {

    /**
     * Four ids take slots 1 to 4, with slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pagerToolbar, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
    }

    public PagerToolbarBindingImpl(Object bindingComponent, View root, Toolbar toolbar,
        ViewPager pager, IndefinitePagerIndicator pagerIndicator) {
        super(bindingComponent, root, toolbar, pager, pagerIndicator);
    }

    public PagerToolbarBindingImpl(DataBindingComponent component, View root) {
        // Four mapped ids plus the root give five slots.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private PagerToolbarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // pager reads slot 3, which R.id.pager fills, and pagerIndicator reads slot 4, filled by
        // R.id.indicator; a wrong view type at a slot throws ClassCastException.
        this(component, root, (Toolbar) bindings[2], (ViewPager) bindings[3], (IndefinitePagerIndicator) bindings[4]);
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 as the full refresh flag.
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
        // For id 17 a non-PagerItemModel value throws ClassCastException while null passes the
        // cast; the method returns true for id 17 and false for any other id.
        if (17 == variableId) {
            // the value is only type-checked, not stored
            PagerItemModel model = (PagerItemModel) variable;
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

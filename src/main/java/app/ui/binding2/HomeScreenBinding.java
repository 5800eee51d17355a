/*
 * Concrete binding for a screen layout with no binding expressions. It finds its views once by id,
 * puts them into the fields of AbstractScreenBinding, and after that only keeps a dirty flag.
 * mapBindings fills a 17-slot array using the static id-to-index table, and the private
 * constructor casts views out of chosen slots. executeBindings only clears the flag, because there
 * are no variables or observed fields to apply.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingComponent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HomeScreenBinding extends AbstractScreenBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        // Clearing under the lock lets hasPendingBindings report false after a rebind; no view is
        // changed here.
        synchronized (this) {
            mDirtyFlags = 0;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0)
                return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty; requestRebind then schedules
            // executeBindings, outside the lock.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so callers are told each variable was accepted even though
        // none is stored.
        return true;
    }

    // view ids without a binding expression, mapped to their binding index
    static {
        sViewIds.put(2131296720, 1);
        sViewIds.put(2131297394, 2);
        sViewIds.put(2131297382, 3);
        sViewIds.put(2131297111, 4);
        sViewIds.put(2131296561, 5);
        sViewIds.put(2131296973, 6);
        sViewIds.put(2131297512, 7);
        sViewIds.put(2131296394, 8);
        sViewIds.put(2131296756, 9);
        sViewIds.put(2131296757, 10);
        sViewIds.put(2131296754, 11);
        sViewIds.put(2131296755, 12);
        sViewIds.put(2131297501, 13);
        sViewIds.put(2131296646, 14);
        sViewIds.put(2131296649, 15);
        sViewIds.put(2131296645, 16);
    }

    public HomeScreenBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout4, TextView titleView,
            Group groupPrimary, TextView subtitleView, TextView priceView, TextView dateView, ConstraintLayout constraintLayout6,
            TextView statusView, ImageView imageView2, ImageView imageView4, Toolbar toolbar2, ViewPager view_pager,
            Group groupSecondary) {
        super(bindingComponent, root, constraintLayout4, titleView, groupPrimary, subtitleView, priceView, dateView,
                constraintLayout6, statusView, imageView2, imageView4, toolbar2, view_pager, groupSecondary);
    }

    public HomeScreenBinding(DataBindingComponent component, View root) {
        // 17 is the slot count. The table fills indexes 1 to 16, and slot 0 is the
        // CoordinatorLayout whose tag the private constructor clears.
        this(component, root, mapBindings(component, root, 17, null, sViewIds));
    }

    private HomeScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order does not follow parameter order; for example, slot 8 becomes
        // constraintLayout4 and slot 5 becomes titleView. The table indexes and these casts must
        // change together.
        this(component, root, (ConstraintLayout) bindings[8], (TextView) bindings[5], (Group) bindings[16],
                (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[12], (ConstraintLayout) bindings[9],
                (TextView) bindings[10], (ImageView) bindings[6], (ImageView) bindings[4], (Toolbar) bindings[2],
                (ViewPager) bindings[13], (Group) bindings[7]);
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

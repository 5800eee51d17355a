/*
 * Binds a static profile action panel with no variables. The only dynamic step binds the action
 * button with a fixed string resource after each invalidation.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import androidx.databinding.DataBindingComponent;
import androidx.cardview.widget.CardView;

public final class ProfileActionBinding extends ListPanelBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        // Five views are found by id into slots 2 to 6. Slots 0 and 1 come from binding tags.
        sparseArray.put(2131297113, 2);
        viewIdMap.put(2131297120, 3);
        viewIdMap.put(2131297034, 4);
        viewIdMap.put(2131297035, 5);
        viewIdMap.put(2131296745, 6);
    }

    public ProfileActionBinding(Object obj, View view, RecyclerView recyclerView, TextView textView, TextView textView2, FluidGoButton fluidGoButton) {
        super(obj, view, recyclerView, textView, textView2, fluidGoButton);
    }

    public ProfileActionBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, viewIdMap));
    }

    private ProfileActionBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot-to-argument order is 5 RecyclerView, 2 and 3 the two TextViews, and 1 the
        // FluidGoButton. Slots 4 and 6 are not read.
        this(component, root, (RecyclerView) bindings[5], (TextView) bindings[2], (TextView) bindings[3],
                (FluidGoButton) bindings[1]);
        this.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Sets bit 1, the only bit executeBindings tests, so the button is bound on the first
        // pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the button is rebound only on full invalidations.
        if ((j & 1) != 0) {
            FluidGoButton fluidGoButton = this.actionButton;
            // Resolves the string through the button's own resources and passes it with
            // Boolean.TRUE and two nulls to FluidGoButton.bind.
            FluidGoButton.bind(fluidGoButton, fluidGoButton.getResources().getString(2131886566), Boolean.TRUE, null, null);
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
        // Accepts any id without storing anything.
        return true;
    }
}

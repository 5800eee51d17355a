/*
 * Binds an AccountViewModel to a layout with a go button, a toolbar, two text views and a
 * MaterialButton, yet the only view it updates is the go button, which gets a fixed label and a
 * click listener. dirtyFlags holds bit 1 for a replaced view model and bit 2 for a full
 * invalidation, and executeBindings acts on bit 2 alone. No LiveData is observed, so onFieldChange
 * never requests work. A go button click calls startVerification on whatever view model is set at
 * that moment.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.google.android.material.button.MaterialButton;

import app.account4.AccountViewModel;

import listeners.ClickListener;

import callbacks.DataBoundView;

import androidx.databinding.ViewDataBinding;

public final class MaterialButtonBinding extends MaterialButtonBindingBase implements DataBoundView {
    public final ClickListener clickListener;

    public long dirtyFlags;

    /**
     * Views with these ids fill indexes 2 to 8 of the bindings array; index 0 holds the root and
     * index 1 the go button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296720, 2);
        sViewsWithIds.put(2131296730, 3);
        sViewsWithIds.put(2131296857, 4);
        sViewsWithIds.put(2131296859, 5);
        sViewsWithIds.put(2131296856, 6);
        sViewsWithIds.put(2131296858, 7);
        sViewsWithIds.put(2131296435, 8);
    }

    public MaterialButtonBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private MaterialButtonBinding(View view, Object[] bindings) {
        super(null, view, (FluidGoButton) bindings[1], (Toolbar) bindings[3], (TextView) bindings[6], (MaterialButton) bindings[7], (TextView) bindings[5]);
        dirtyFlags = -1;
        this.goButton.setTag((Object) null);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        // The view model is read at click time, so one set after the last rebind is still the one
        // that gets called.
        AccountViewModel accountViewModel = this.viewModel;
        if (accountViewModel != null) {
            accountViewModel.startVerification();
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Setting the view model leaves j = 1, so j & 2 = 0 and nothing is rebound; the go button
        // is bound only on a pass that follows invalidateAll.
        if ((j & 2) != 0) {
            FluidGoButton.bind(this.goButton, this.goButton.getResources().getString(2131886317), null, null, this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Zero observable slots are reserved, so no LiveData ever reports here.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (17 != i) {
            return false;
        }
        this.viewModel = (AccountViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }
}

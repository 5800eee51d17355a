/*
 * Binds an AccountViewModel to a layout holding a go button and an ActionButton: the go button
 * gets a fixed label and a click listener, and the ActionButton shows whatever value the view
 * model's error LiveData holds. Changes arrive through setVariable (view model replaced),
 * onFieldChange (LiveData emitted) or invalidateAll, and each ORs a bit into dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates only the views the bits touch. A go button click calls startVerification on the current
 * view model, if one is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton;

import app.account4.AccountViewModel;

import listeners.ClickListener;

import actionbutton.ActionButtonData;

import callbacks.DataBoundView;

import androidx.databinding.ViewDataBinding;

public final class ActionButtonBinding extends ActionButtonBindingBase implements DataBoundView {
    public final ClickListener clickListener;

    /**
     * Bit 1 means the error LiveData changed, bit 2 the view model was replaced, and bit 4 a full
     * invalidation; every read and write happens under synchronized(this).
     */
    public long dirtyFlags;

    /**
     * Maps ids of views with no binding expression to their index in the array mapBindings fills,
     * so the constructor can pick the toolbar and other views out by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296720, 3);
        sViewsWithIds.put(2131296730, 4);
        sViewsWithIds.put(2131296855, 5);
        sViewsWithIds.put(2131297482, 6);
        sViewsWithIds.put(2131296435, 7);
    }

    public ActionButtonBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private ActionButtonBinding(View view, Object[] bindings) {
        super(null, view, (FluidGoButton) bindings[2], (Toolbar) bindings[4], (ActionButton) bindings[1]);
        // invalidateAll replaces this -1 at once and leaves only bit 4 set, so the first pass
        // binds both the go button and the ActionButton.
        dirtyFlags = -1;
        this.goButton.setTag((Object) null);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        this.actionButton.setTag((Object) null);
        setRootTag(view);
        // onClick ignores the id this listener passes, so every click on the go button reaches
        // startVerification.
        this.clickListener = new ClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        AccountViewModel accountViewModel = this.viewModel;
        if (accountViewModel != null) {
            accountViewModel.startVerification();
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        ActionButtonData actionButtonData;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountViewModel accountViewModel = this.viewModel;
        // 7 covers all three bits, so any change re-reads and re-registers the error LiveData; for
        // example setVariable alone leaves j = 2, so j & 7 = 2, while j & 4 = 0 skips rebinding
        // the go button.
        long j2 = j & 7;
        if (j2 != 0) {
            MutableLiveData errorLiveData = accountViewModel != null ? accountViewModel.getErrorLiveData() : null;
            // Registering in slot 0 replaces whatever LiveData was observed there before, so a new
            // view model's LiveData is watched instead of the old one's; passing null just stops
            // observing.
            updateLiveDataRegistration(0, errorLiveData);
            actionButtonData = errorLiveData != null ? (ActionButtonData) errorLiveData.getValue() : null;
        } else {
            actionButtonData = null;
        }
        if ((j & 4) != 0) {
            FluidGoButton.bind(this.goButton, this.goButton.getResources().getString(2131888810), null, null, this.clickListener);
        }
        if (j2 != 0) {
            this.actionButton.setData(actionButtonData);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                LiveData liveData = (LiveData) obj;
                // Only field id 0, a change of the whole LiveData value, marks the binding dirty;
                // returning true makes the framework schedule a rebind.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 17 sets the view model; any other id is refused with false and changes
        // nothing.
        if (17 != i) {
            return false;
        }
        this.viewModel = (AccountViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Observers of this binding learn that the view model changed, and requestRebind then
        // schedules executeBindings to apply bit 2.
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }
}

/*
 * Binds an AccountViewModel to a layout with a toolbar, a switch, a title and a go button, and
 * only the go button is updated. It gets a fixed label, an enabled value read from the view
 * model's goButtonEnabled LiveData, and a click listener. A click launches LoadDataCoroutine in
 * the view model's scope, so that work is tied to the view model's lifetime. Change bits in
 * dirtyFlags follow the same set-then-rebind scheme as the other bindings in this package, and
 * every bit leads to a go button rebind.
 */
package ui.binding;

import kotlin.coroutines.EmptyCoroutineContext;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;

import app.account4.AccountViewModel;
import app.account4.LoadDataCoroutine;

import listeners.ClickListener;

import callbacks.DataBoundView;

import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToolbarSwitchBinding extends AbstractToolbarBinding implements DataBoundView {
    public final ClickListener clickListener;
    /**
     * Bit 1 means the goButtonEnabled LiveData changed, bit 2 a replaced view model, and bit 4 a
     * full invalidation.
     */
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296720, 2);
        sViewsWithIds.put(2131296730, 3);
        sViewsWithIds.put(2131296852, 4);
        sViewsWithIds.put(2131296854, 5);
        sViewsWithIds.put(2131296853, 6);
        sViewsWithIds.put(2131296851, 7);
        sViewsWithIds.put(2131296850, 8);
        sViewsWithIds.put(2131297483, 9);
        sViewsWithIds.put(2131296435, 10);
    }

    public ToolbarSwitchBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds));
    }

    private ToolbarSwitchBinding(View view, Object[] bindings) {
        // Index 8 is passed as the switch and index 9 as the title, both taken from the id map
        // above.
        super(null, view, (FluidGoButton) bindings[1], (Toolbar) bindings[3], (SwitchCompat) bindings[8], (TextView) bindings[9]);
        dirtyFlags = -1;
        this.goButton.setTag((Object) null);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        AccountViewModel accountViewModel = this.viewModel;
        if (accountViewModel != null) {
            // viewModelScope is cancelled when the view model is cleared, so a load still running
            // then stops; the empty context and default start schedule the coroutine at once on
            // the scope's own dispatcher.
            BuildersKt.launch(ViewModelKt.getViewModelScope(accountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataCoroutine(accountViewModel));
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountViewModel accountViewModel = this.viewModel;
        // Since 7 covers every bit, any change re-reads the LiveData and rebinds the go button;
        // for example invalidateAll gives j = 4, and j & 7 = 4.
        long j2 = j & 7;
        Boolean valueOf2;
        if (j2 != 0) {
            MutableLiveData liveData = accountViewModel != null ? accountViewModel.getGoButtonEnabled() : null;
            updateLiveDataRegistration(0, liveData);
            // With no view model or no value yet, bind receives null as its enabled argument.
            valueOf2 = liveData != null ? (Boolean) liveData.getValue() : null;
        } else {
            valueOf2 = null;
        }
        if (j2 != 0) {
            FluidGoButton.bind(this.goButton, this.goButton.getResources().getString(2131888802), valueOf2, null, this.clickListener);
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
                // Only field id 0 on slot 0 marks bit 1; any other change is ignored.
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
        if (17 != i) {
            return false;
        }
        this.viewModel = (AccountViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }
}

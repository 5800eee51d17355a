/*
 * Drives the refresh spinner from the view model's loading LiveData and binds the button on a full
 * rebind. setVariable stores the view model, and executeBindings moves observer slot 0 onto its
 * LiveData. A later LiveData change comes back through onFieldChange, which marks the flags so the
 * next pass reads the new value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatra.android.fluidhub.ui.feature.payment.custom.list.PaymentMethodCardList;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;

import androidx.databinding.ViewDataBinding;

import app.payment.ui.PaymentMethodsViewModel;

public final class PaymentMethodsBindingImpl extends PaymentMethodsBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 3 to 6 are found by resource id; slots 0 to 2 (root, refresh layout, button) are
        // tagged views whose tags the constructor clears.
        sparseIntArray.put(2131296720, 3);
        sparseIntArray.put(2131296730, 4);
        sparseIntArray.put(2131297035, 5);
        sparseIntArray.put(2131296435, 6);
    }

    // Bit 0: loading live data changed, bit 1: view model changed, bit 2: full rebind.
    public long mDirtyFlags;

    /**
     * This constructor leaves mDirtyFlags at 0 and does not call invalidateAll; only the View
     * constructor path sets the flags.
     */
    public PaymentMethodsBindingImpl(Object bindingComponent, View root, FluidGoButton button, Toolbar toolbar, PaymentMethodCardList cardList, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, button, toolbar, cardList, refreshLayout);
    }

    public PaymentMethodsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private PaymentMethodsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (FluidGoButton) bindings[2], (Toolbar) bindings[4], (PaymentMethodCardList) bindings[5],
                (SwipeRefreshLayout) bindings[1]);
        // The -1 is replaced at once by invalidateAll, which leaves only the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean loadingLiveDataIsLoadingLiveData = false;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentMethodsViewModel viewModel = this.viewModel;

        long j2 = j & 7L;
        MutableLiveData loadingLiveDataIsLoadingLiveData2 = null;
        if (j2 != 0L) {
            if (viewModel != null) {
                loadingLiveDataIsLoadingLiveData2 = viewModel.getLoadingLiveData();
            }
            // Re-registering on every pass follows a replaced view model, because the observer
            // moves to the new LiveData and a null one simply drops it.
            updateLiveDataRegistration(0, loadingLiveDataIsLoadingLiveData2);
            // safeUnbox turns a missing view model, a missing LiveData or a null value into false,
            // so the spinner stops.
            loadingLiveDataIsLoadingLiveData = ViewDataBinding.safeUnbox(loadingLiveDataIsLoadingLiveData2 != null ? (Boolean) loadingLiveDataIsLoadingLiveData2.getValue() : null);
        }
        if ((j & 4L) != 0) {
            // Example: after invalidateAll the flags are 4, so both the button and the spinner are
            // bound; a LiveData change sets only 1 and leaves the button untouched.
            FluidGoButton.bind(this.button, this.button.getResources().getString(2131887865), Boolean.TRUE, null, null);
        }
        if (j2 != 0) {
            this.refreshLayout.setRefreshing(loadingLiveDataIsLoadingLiveData);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the only registered observable, the loading LiveData.
        return onChangeViewModelLoadingLiveData((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelLoadingLiveData(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Returning true after setting bit 0 lets ViewDataBinding schedule a rebind.
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted; the view model is stored directly and bit 1 is set, so
        // the next pass reads its LiveData.
        if (17 == variableId) {
            this.viewModel = (PaymentMethodsViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

/*
 * Binds a ProgressViewModel to a progress bar and an action button. A loading LiveData decides
 * which of the two is shown, liveData2 enables the button, and placeholder supplies its data.
 * Field changes and setVariable only set bits and request a rebind; executeBindings reads the
 * bits, clears them and updates just the affected views. Bit 1 tracks liveData2, bit 2 the loading
 * LiveData, bit 4 a new view model and bit 8 a full invalidation.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.screens.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import actionbutton.ActionButtonData;
import app.booking7.ProgressViewModel;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton;
import androidx.databinding.DataBindingComponent;
import android.widget.RelativeLayout;

public final class LinearContentBindingImpl extends LinearContentBinding {
    /**
     * These entries put the views with these ids into slots 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131297158, 3);
        sViewsWithIds.put(2131297157, 4);
    }

    public LinearContentBindingImpl(Object obj, View view, View progressView, LinearLayout actionView) {
        super(obj, view, progressView, actionView);
    }

    public LinearContentBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private LinearContentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The ProgressBar in slot 2 becomes progressView and the ActionButton in slot 1 becomes
        // actionView, which is why executeBindings casts them back.
        this(component, root, (ProgressBar) bindings[2], (ActionButton) bindings[1]);
        // invalidateAll overwrites this with bit 8.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (17 == variableId) {
            // Variable id 17 must be a ProgressViewModel for the cast; it is stored in the
            // BaseViewModel field and cast again in executeBindings.
            this.viewModel = (ProgressViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(17);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        // Local field 0 is liveData2 (bit 1) and 1 is the loading LiveData (bit 2), as registered
        // in executeBindings; only fieldId 0 marks a change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData liveData = (LiveData) observable;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData liveData = (LiveData) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProgressViewModel progressViewModel = (ProgressViewModel) this.viewModel;
        boolean loadingValue = false;
        ActionButtonData actionButtonData = null;
        boolean enabledValue;
        boolean showButton;
        if ((15 & j) != 0) {
            // Mask 13 is bits 8, 4 and 1. A missing view model, LiveData or value gives false
            // through safeUnbox, so the button is disabled.
            if ((j & 13) != 0) {
                MutableLiveData buttonEnabled;
                if (progressViewModel != null) {
                    buttonEnabled = progressViewModel.liveData2;
                } else {
                    buttonEnabled = null;
                }
                updateLiveDataRegistration(0, buttonEnabled);
                enabledValue = ViewDataBinding.safeUnbox(buttonEnabled != null ? (Boolean) buttonEnabled.getValue() : null);
            } else {
                enabledValue = false;
            }
            // placeholder is a plain field that is not observed, so it is read only when the view
            // model or everything changed (mask 12).
            actionButtonData = (j & 12) != 0 && progressViewModel != null ? progressViewModel.placeholder : null;
            if ((j & 14) != 0) {
                MutableLiveData loading;
                if (progressViewModel != null) {
                    loading = progressViewModel.getLiveData();
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(1, loading);
                loadingValue = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                // showButton is the inverse of loading, so exactly one of the progress bar and the
                // button is visible after this pass.
                showButton = !loadingValue;
            } else {
                showButton = false;
            }
        } else {
            showButton = false;
            enabledValue = false;
        }
        // Example: loading turns true, so j = 2 and only this block runs, showing the progress bar
        // and hiding the button while its data and enabled state stay as they were.
        if ((j & 14) != 0) {
            BindingAdapters.setVisible((ProgressBar) progressView, loadingValue);
            BindingAdapters.setVisible((ActionButton) actionView, showButton);
        }
        if ((j & 12) != 0) {
            ((ActionButton) actionView).setData(actionButtonData);
        }
        if ((13 & j) != 0) {
            ((ActionButton) actionView).setActionButtonEnabled(enabledValue);
        }
    }
}

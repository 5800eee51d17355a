/*
 * Hosts two included state layouts in one container and shows one or the other according to a
 * VerifyViewModel's state LiveData. setVariable and state changes set dirty bits. executeBindings
 * reads the state, shows the verifying child only for VERIFYING and the result child for the four
 * finished states, passes the view model down to the result child, and then runs both children's
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to both
 * children, keeping parent and children in step.
 */
package app.binding;

import app.auth.verify.VerifyViewModel;
import app.delegate.VerifyStatus;
import app.ui.binding3.BaseBinding2;
import app.ui.screens.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.ViewDataBinding;

public final class VerifyAccountBinding extends BaseBinding2 {
    /**
     * Inside container slot 1, the two named layouts are placed in array slots 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts includeLayouts;
    public static final SparseIntArray idMap;
    public long dirtyFlags;
    public final VerifyStateBinding successBinding;
    public final IncludedStateBinding verifyingBinding;

    static {
        ViewDataBinding.IncludedLayouts iconBuilder = new ViewDataBinding.IncludedLayouts(6);
        includeLayouts = iconBuilder;
        iconBuilder.setIncludes(1, new String[]{"fragment_verify_account_state_verifying", "fragment_verify_account_state_success_or_fail"}, new int[]{2, 3}, new int[]{2131492954, 2131492953});
        idMap = new SparseIntArray();
        idMap.put(2131296720, 4);
        idMap.put(2131296730, 5);
    }

    public VerifyAccountBinding(View view) {
        super(1, view, null);
        // invalidateAll at the end replaces this with bit 4.
        this.dirtyFlags = -1L;
        // Six slots: 0 is the root, 1 the container, 2 and 3 the included bindings, and 4 and 5
        // come from idMap.
        Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 6, includeLayouts, idMap);
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[4];
        Toolbar toolbar = (Toolbar) mapBindings[5];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) mapBindings[0];
        coordinatorLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[1];
        constraintLayout.setTag(null);
        this.verifyingBinding = (IncludedStateBinding) mapBindings[2];
        // Registering each included binding as contained makes it a child of this binding.
        if (this.verifyingBinding != null) {
            setContainedBinding(this.verifyingBinding);
        }
        this.successBinding = (VerifyStateBinding) mapBindings[3];
        if (this.successBinding != null) {
            setContainedBinding(this.successBinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Bit 1 is the state LiveData, 2 the view model and 4 a full invalidate; mask 7 means any of
     * them. Bits 8 to 256 are set only on the local copy, to carry the result of one status check
     * into the next.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VerifyViewModel verifyViewModel = (VerifyViewModel) this.item;
        long stateFlags = flags & 7;
        VerifyStatus verifyStatus = null;
        boolean resultVisible = false;
        boolean verifying;
        boolean failed;
        if (stateFlags != 0) {
            MutableLiveData liveData = verifyViewModel != null ? verifyViewModel.getState() : null;
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                verifyStatus = (VerifyStatus) liveData.getValue();
            }
            verifying = verifyStatus == VerifyStatus.VERIFYING;
            failed = verifyStatus == VerifyStatus.VERIFY_FAIL;
            if (stateFlags != 0) {
                if (failed) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }
        } else {
            verifying = false;
            failed = false;
        }
        // VERIFY_FAIL sets bit 64 and forces verifyFinished to true; otherwise bit 32 lets
        // VERIFY_SUCCESS do it. Example, PW_RESET_FAIL: it is not a failure, so bit 32; not a
        // success, so bit 128; not a reset success, so bit 8. resetFailed then makes resultVisible
        // true.
        boolean verifyFinished = (flags & 32) != 0 && verifyStatus == VerifyStatus.VERIFY_SUCCESS;
        long stateFlags2 = flags & 7;
        if (stateFlags2 != 0) {
            if (failed) {
                verifyFinished = true;
            }
            if (stateFlags2 != 0) {
                if (verifyFinished) {
                    flags |= 256;
                } else {
                    flags |= 128;
                }
            }
        } else {
            verifyFinished = false;
        }
        boolean resultShown = (flags & 128) != 0 && verifyStatus == VerifyStatus.PW_RESET_SUCCESS;
        long stateFlags3 = flags & 7;
        if (stateFlags3 != 0) {
            if (verifyFinished) {
                resultShown = true;
            }
            if (stateFlags3 != 0) {
                if (resultShown) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
        } else {
            resultShown = false;
        }
        boolean resetFailed = (8 & flags) != 0 && verifyStatus == VerifyStatus.PW_RESET_FAIL;
        long stateFlags4 = 7 & flags;
        if (stateFlags4 != 0) {
            // resultVisible is true only for VERIFY_SUCCESS, VERIFY_FAIL, PW_RESET_SUCCESS or
            // PW_RESET_FAIL, while verifying needs VERIFYING, so the two children are never shown
            // together. A null state hides both.
            resultVisible = !resultShown ? resetFailed : true;
        }
        if (stateFlags4 != 0) {
            BindingAdapters.setVisible(this.verifyingBinding.getRoot(), verifying);
            BindingAdapters.setVisible(this.successBinding.getRoot(), resultVisible);
        }
        // Only a new view model or a full invalidate is passed to the child; a state change alone
        // does not re-send it.
        if ((flags & 6) != 0) {
            this.successBinding.setViewModel(verifyViewModel);
        }
        // Runs after the visibility and view model updates, so each child binds against the values
        // just set.
        executeBindingsOn(this.verifyingBinding);
        executeBindingsOn(this.successBinding);
    }

    /**
     * True if this binding or either child has changes not yet applied. Only this binding's own
     * check runs under its lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.verifyingBinding.hasPendingBindings()) {
            return true;
        }
        if (this.successBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets bit 4, which masks 7 and 6 both include, and invalidates both children so a full
     * refresh reaches every included view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.verifyingBinding.invalidateAll();
        this.successBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only LiveData slot 0 with fieldId 0 marks a change, as bit 1; anything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * The children get the same owner, which their LiveData observers need in order to receive
     * updates.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.verifyingBinding.setLifecycleOwner(owner);
        this.successBinding.setLifecycleOwner(owner);
    }

    /**
     * Accepts id 17 only: it stores the view model in item, sets bit 2 and requests a rebind.
     * executeBindings then passes it on to successBinding.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (17 != variableId) {
            return false;
        }
        this.item = (VerifyViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }
}

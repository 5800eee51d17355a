/*
 * Shows or hides one container depending on whether the bound ride status reports the completed
 * card mode. setStatus stores the status, sets bit 2 in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, reads the mode and toggles
 * visibility. invalidateAll sets bit 4, which the same mask of 6 also catches, so a forced refresh
 * redraws the container even when no status has been set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.screens.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.ride.RideCardMode;
import app.ride.RideStatusViewData;

public final class RideCompletedBinding extends ViewDataBinding {
    public final LinearLayout completedContainer;
    public long dirtyFlags;
    public RideStatusViewData status;
    public RideCompletedBinding(@NonNull View rootView) {
        super(null, rootView, 0);
        // Every bit starts set, but invalidateAll at the end of the constructor replaces this with
        // 4 before any binding pass runs.
        this.dirtyFlags = ~0L;
        // The mapping yields one tagged view, the container, at index 0; clearing its tag
        // afterwards leaves only the root tag set by setRootTag.
        Object[] o = ViewDataBinding.mapBindings(null, rootView, 1, null, null);
        this.completedContainer = (LinearLayout) o[0];
        this.completedContainer.setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Copying and zeroing the flags inside one lock means a setStatus call that races with
        // this pass sets bits that survive into the next pass rather than being wiped.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RideStatusViewData status = this.status;
        // 6 covers bit 2 from setStatus and bit 4 from invalidateAll; for example dirty = 2 gives
        // 2 & 6 = 2, so the container is updated, while a pass with no flags set skips all work.
        long mask = 6L;
        boolean isCompleted = false;
        RideCardMode viewState = null;
        if ((dirty & mask) != 0L) {
            if (status != null) {
                 viewState = status.getViewState();
            }

            // A null status, a null mode or any other mode leaves isCompleted false, so the
            // container is hidden.
            if (viewState == RideCardMode.COMPLETED) {
                isCompleted = true;
            }
        }

        if ((dirty & mask) != 0L) {
            BindingAdapters.setVisible(this.completedContainer, isCompleted);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the ids 15 and 2 are reported as handled; any other id returns false, and a value
        // of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (15 == variableId) {
            // the status type is accepted but not stored
            RideCardMode statusType = (RideCardMode) variable;
        } else if (2 == variableId) {
            this.setStatus((RideStatusViewData)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public final void setStatus(@Nullable RideStatusViewData status) {
        this.status = status;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        // Observers are told about property id 2 before the rebind is scheduled, so the view
        // update happens later and not inside this call.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}

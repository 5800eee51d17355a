/*
 * Composes the ride-status card out of six included child bindings, one for each card variant, and
 * hands them all the same status. setStatus sets bit 1 and invalidateAll sets bit 2.
 * executeBindings passes the status to every child when either bit is set, then runs each child's
 * pending bindings within the same pass. Each child decides its own visibility from the status
 * mode. Invalidation, pending-binding checks and lifecycle owner changes are all forwarded to the
 * six children, so the parent and its includes stay in step.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import app.ride.RideStatusViewData;

public final class RideStatusBinding extends RideStatusBaseBinding{
    /**
     * Describes which slots in the mapped view array are included layouts; it is filled once in
     * the static block, which runs before any constructor can use it.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public long dirtyFlags;
    public final RideStatusOnlyBinding statusOnlyBinding;
    public final RideStatusSubtextBinding statusSubtextBinding;
    public final RideCompletedBinding completedBinding;
    public final RideInProgressBinding inProgressBinding;
    public final RidePickFutureBinding pickFutureBinding;
    public final RidePickSoonBinding pickSoonBinding;
    public RideStatusBinding(@NonNull View rootView) {
        super(0, rootView, null);
        this.dirtyFlags = ~0L;
        // Eight slots are mapped: the root at 0, the layout holding the includes at 1, and the six
        // child bindings at 2 to 7 as listed in INCLUDES.
        Object[] o = ViewDataBinding.mapBindings(null, rootView, 8, INCLUDES, null);
        ((LinearLayout)o[0]).setTag(null);
        ((LinearLayout)o[1]).setTag(null);
        this.statusOnlyBinding = (RideStatusOnlyBinding) o[2];
        // Registering a child with setContainedBinding ties it to this parent; it is done only for
        // children the mapping actually produced.
        if (this.statusOnlyBinding != null) {
            setContainedBinding(this.statusOnlyBinding);
        }
        this.statusSubtextBinding = (RideStatusSubtextBinding)o[3];
        if (this.statusSubtextBinding != null) {
            setContainedBinding(this.statusSubtextBinding);
        }
        this.completedBinding = (RideCompletedBinding)o[4];
        if (this.completedBinding != null) {
            setContainedBinding(this.completedBinding);
        }
        this.inProgressBinding = (RideInProgressBinding) o[5];
        if (this.inProgressBinding != null) {
            setContainedBinding(this.inProgressBinding);
        }

        this.pickFutureBinding = (RidePickFutureBinding) o[6];
        if (this.pickFutureBinding != null) {
            setContainedBinding(this.pickFutureBinding);
        }

        this.pickSoonBinding = (RidePickSoonBinding)o[7];
        if (this.pickSoonBinding != null) {
            setContainedBinding(this.pickSoonBinding);
        }

        this.setRootTag(rootView);
        this.invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long bitmask;
        synchronized(this) {
            bitmask = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RideStatusViewData status = this.status;
        // 3 covers bit 1 from setStatus and bit 2 from invalidateAll; for example dirty = 1 gives
        // 1 & 3 = 1, so every child receives the new status.
        long statusMask = 3;
        if ((bitmask & statusMask) != 0) {
            // Every child gets the same status, including a null one, and each child's own
            // setStatus marks it dirty for the steps below.
            this.statusOnlyBinding.setStatus(status);
            this.statusSubtextBinding.setStatus(status);
            this.completedBinding.setStatus(status);
            this.inProgressBinding.setStatus(status);
            this.pickFutureBinding.setStatus(status);
            this.pickSoonBinding.setStatus(status);
        }

        // The children run after the status hand-off, so each one draws from the status just set,
        // and all six run on every pass, even when this binding's own flags were clear.
        executeBindingsOn(this.statusOnlyBinding);
        executeBindingsOn(this.statusSubtextBinding);
        executeBindingsOn(this.completedBinding);
        executeBindingsOn(this.inProgressBinding);
        executeBindingsOn(this.pickFutureBinding);
        executeBindingsOn(this.pickSoonBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checking this binding's own flags first under the lock avoids querying the children
            // when the parent already has work pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // The children are checked in field order and the first one with pending work ends the
        // search.
        if (this.statusOnlyBinding.hasPendingBindings()) {
            return true;
        } else if (this.statusSubtextBinding.hasPendingBindings()) {
            return true;
        } else if (this.completedBinding.hasPendingBindings()) {
            return true;
        } else if (this.inProgressBinding.hasPendingBindings()) {
            return true;
        } else if (this.pickFutureBinding.hasPendingBindings()) {
            return true;
        } else {
            return this.pickSoonBinding.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone satisfies the mask of 3, and each child is invalidated too, so a full
            // refresh redraws every variant.
            this.dirtyFlags = 2L;
        }

        this.statusOnlyBinding.invalidateAll();
        this.statusSubtextBinding.invalidateAll();
        this.completedBinding.invalidateAll();
        this.inProgressBinding.invalidateAll();
        this.pickFutureBinding.invalidateAll();
        this.pickSoonBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same lifecycle owner as the parent, so they are all bound to one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.statusOnlyBinding.setLifecycleOwner(lifecycleOwner);
        this.statusSubtextBinding.setLifecycleOwner(lifecycleOwner);
        this.completedBinding.setLifecycleOwner(lifecycleOwner);
        this.inProgressBinding.setLifecycleOwner(lifecycleOwner);
        this.pickFutureBinding.setLifecycleOwner(lifecycleOwner);
        this.pickSoonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; it goes through setStatus so the dirty bit and rebind request are
        // not skipped.
        if (2 == variableId) {
            this.setStatus((RideStatusViewData)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setStatus(@Nullable RideStatusViewData status) {
        // The status is only stored and marked here; the children receive it during the next
        // executeBindings pass.
        this.status = status;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    static {
        // The argument 8 matches the size of the mapped view array used in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        String[] includeNames = new String[]{
                "view_ride_status_status_only",
                "view_ride_status_status_subtext",
                "view_ride_status_status_completed",
                "view_ride_status_in_progress",
                "view_ride_status_pick_future",
                "view_ride_status_pick_soon"};
        // The indexes line up with the names above, in order, and with the array slots the
        // constructor casts to each child binding.
        int[] includeIndexes = new int[]{2, 3, 4, 5, 6, 7};
        int[] includeLayouts = new int[]{
                2131493222, 2131493223, 2131493221, 2131493218, 2131493219, 2131493220};
        // All six includes sit inside the view at index 1.
        INCLUDES.setIncludes(1, includeNames, includeIndexes, includeLayouts);
    }
}

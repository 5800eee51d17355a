/*
 * Concrete binding that nests a ride product binding and a vehicle product binding under a
 * FrameLayout at slot 0 and forwards its leg to both. dirtyFlags uses bits 1 and 2 for changes
 * reported by the ride and vehicle children, bit 4 for a new leg and bit 8 for invalidateAll.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach into both children, and
 * executeBindings pushes the leg down before running each child's bindings.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.booking5.OfferSummary;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;

public final class LegProductsBindingImpl extends LegProductsBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // both product layouts are included into the root view at binding indices 1 and 2
        String[] includeNames = new String[]{"view_leg_ride_product", "view_leg_vehicle_product"};
        LegProductsBindingImpl.includedLayouts.setIncludes(0, includeNames, new int[]{1, 2}, new int[]{2131493197, 2131493198});
    }

    public long dirtyFlags;

    public LegProductsBindingImpl(Object _bindingComponent, View _root, ProductDetailBinding rideProductBinding, VehicleProductBinding vehicleProductBinding) {
        super(_bindingComponent, _root, rideProductBinding, vehicleProductBinding);
    }

    public LegProductsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, includedLayouts, null));
    }

    private LegProductsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 1 and 2 hold the bindings of the included layouts rather than views.
        this(component, root, (ProductDetailBinding) bindings[1], (VehicleProductBinding) bindings[2]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only bit 8 set.
        this.dirtyFlags = -1L;
        // links the included bindings back to this one
        setContainedBinding(this.rideProductBinding);
        setContainedBinding(this.vehicleProductBinding);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending work counts as pending here, so true can be returned even
        // when this binding's flags are 0.
        if (this.rideProductBinding.hasPendingBindings()) {
            return true;
        }
        if (this.vehicleProductBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // Children are invalidated too, so a full refresh rebuilds their views as well as the leg
        // hand-off.
        rideProductBinding.invalidateAll();
        vehicleProductBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 3, the leg, is accepted; other ids return false so the caller knows
        // nothing was set.
        if (3 == variableId) {
            setLeg((OfferSummary) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ride child and 1 the vehicle child; a fieldId of 0 from either sets
        // the matching bit and returns true to request a rebind, while any other fieldId is
        // ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeRideProductBinding((ProductDetailBinding) object, fieldId);
            }
            case 1: {
                return onChangeVehicleProductBinding((VehicleProductBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rideProductBinding.setLifecycleOwner(lifecycleOwner);
        this.vehicleProductBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeRideProductBinding(ProductDetailBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVehicleProductBinding(VehicleProductBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLeg(OfferSummary value) {
        leg = value;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        // Announces property 3 to observers of this binding before scheduling the rebind.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        OfferSummary leg = this.leg;
        // 12 is bits 4 and 8, so only a new leg or invalidateAll re-sets the children's variables.
        // For example a ride-child change alone leaves the flags at 1, 1 & 12 is 0, and the
        // children keep their current leg.
        if ((localDirtyFlags & 12) != 0) {
            rideProductBinding.setDto(leg);
            vehicleProductBinding.setLeg(leg);
        }
        // Both children are executed on every pass, whatever the flags.
        executeBindingsOn(rideProductBinding);
        executeBindingsOn(vehicleProductBinding);
    }
}

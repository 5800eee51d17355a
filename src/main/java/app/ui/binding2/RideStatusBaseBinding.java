package app.ui.binding2;

import android.view.View;

import databinding.BindingBase;
import app.ride.RideStatusViewData;

/**
 * Common type for ride-status bindings, so callers can set the status through one setter.
 */
public abstract class RideStatusBaseBinding extends BindingBase {
    public RideStatusViewData status;
    public RideStatusBaseBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setStatus(RideStatusViewData status);
}

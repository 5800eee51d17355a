/*
 * Abstract parent that gives the ride-status screen binding a shared status field and a required
 * setStatus. Its constructor reorders its arguments into the base order of component, root and
 * local field count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.ride.RideStatusViewData;

public abstract class RideStatusBaseBinding extends ViewDataBinding {
    public RideStatusViewData status;
    public RideStatusBaseBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setStatus(RideStatusViewData status);
}

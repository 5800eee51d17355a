/*
 * Abstract binding for a leg's product section that holds two included child bindings, one for a
 * ride product and one for a vehicle, plus the OfferSummary leg variable; the two children are its
 * 2 observed local fields.
 */
package app.ui.binding3;

import android.view.View;

import app.booking5.OfferSummary;
import androidx.databinding.ViewDataBinding;

public abstract class LegProductsBinding extends ViewDataBinding {
    public final ProductDetailBinding rideProductBinding;
    public final VehicleProductBinding vehicleProductBinding;
    public OfferSummary leg;

    public LegProductsBinding(Object _bindingComponent, View _root, ProductDetailBinding rideProductBinding, VehicleProductBinding vehicleProductBinding) {
        super(_bindingComponent, _root, 2);
        this.rideProductBinding = rideProductBinding;
        this.vehicleProductBinding = vehicleProductBinding;
    }

    public abstract void setLeg(OfferSummary value);

}

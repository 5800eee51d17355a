package app.ui.binding3;

import android.view.View;

import app.booking5.OfferSummary;
import databinding.m_2;

/**
 * Holds two included product bindings. It passes 2 to super, matching local field ids 0 and 1
 * handled in LegProductsBindingImpl.l().
 */
public abstract class LegProductsBinding extends m_2 {
    public final ProductDetailBinding rideProductBinding;
    public final VehicleProductBinding vehicleProductBinding;
    public OfferSummary leg;

    public LegProductsBinding(Object _bindingComponent, View _root, ProductDetailBinding rideProductBinding, VehicleProductBinding vehicleProductBinding) {
        super(2, _root, _bindingComponent);
        this.rideProductBinding = rideProductBinding;
        this.vehicleProductBinding = vehicleProductBinding;
    }

    public abstract void setLeg(OfferSummary value);

}

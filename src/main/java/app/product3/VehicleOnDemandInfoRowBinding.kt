package app.product3

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.flexbox.FlexboxLayout

/**
 * The binding of view_vehicle_on_demand_info_row (VehicleOnDemandInfoRowView): its root FlexboxLayout, which the view
 * fills with the vehicle's info items itself. It has no variables, so a bind pass only clears the pending flag.
 */
class VehicleOnDemandInfoRowBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val flexboxLayout: FlexboxLayout,
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField
    var dirtyFlags = -1L

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 1, null, null)[0] as FlexboxLayout) {
        flexboxLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

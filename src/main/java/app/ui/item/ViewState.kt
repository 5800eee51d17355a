package app.ui.item

/**
 * What an offer row shows in the booking step it is in. WorkflowProductView (ride offers) and WorkflowProductLayout
 * (vehicle offers) choose it from the product type and the workflow step; the offer bindings take it as their
 * variable 11 (OfferItemBinding: the driver's contact row and call button, both only with a phone number;
 * VehicleDetailsBinding: the badge). Everything is off by default.
 */
class ViewState {
    /** The driver's contact row (a ride in the details step). */
    @JvmField
    var showContact: Boolean = false

    /** The call button next to it (a ride in the details step). */
    @JvmField
    var showButton: Boolean = false

    /** The row's image sits at the end (a ride in the details and confirm steps). */
    @JvmField
    var alignEnd: Boolean = false

    /** The price badge (a vehicle in the details and confirm steps). */
    @JvmField
    var showBadge: Boolean = false
}

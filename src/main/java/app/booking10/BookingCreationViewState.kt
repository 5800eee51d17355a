/*
 * Holds the booking creation screen's whole state as one immutable value, replaced with copy
 * inside uiState.update, as BillingAccountSelector does.
 */
package app.booking10

import com.quavatra.biz.api.msc.model.BookingCustomer as Passenger

import app.booking.creation.BookingCreationBilling
import app.booking.creation.BookingCreationProduct
import app.booking.creation.BookingCreationRideSharing
import app.booking.creation.BookingCreationUiProperties

data class BookingCreationViewState(
    val productToBeBooked: BookingCreationProduct?,
    val billing: BookingCreationBilling?,
    val rideSharing: BookingCreationRideSharing?,
    val uiProperties: BookingCreationUiProperties?,
    val passengers: List<Passenger>?,
    val hasBillingAccountSufficientFunds: Boolean,
    val isLoadingBillingAccounts: Boolean,
    val isSelectingBillingAccount: Boolean,
    val displayedScreen: BookingStep,
    val displayedSheet: BillingSource?,
    val bookingSuccessUiData: BookingSuccessUiData?
) {
    /**
     * Builds the starting state. Every parameter has a default, so BookingCreationViewState()
     * shows BILLING_ACCOUNTS_LOADING with no product, billing or passengers. Funds count as
     * sufficient, neither account loading nor selection is flagged, and no sheet or success data
     * is set.
     */
    constructor(
        productToBeBooked: BookingCreationProduct? = null,
        billing: BookingCreationBilling? = null,
        rideSharing: BookingCreationRideSharing? = null,
        uiProperties: BookingCreationUiProperties? = null,
        passengers: List<Passenger>? = null,
        displayedScreen: BookingStep = BookingStep.BILLING_ACCOUNTS_LOADING,
    ) : this(
        productToBeBooked = productToBeBooked,
        billing = billing,
        rideSharing = rideSharing,
        uiProperties = uiProperties,
        passengers = passengers,
        displayedScreen = displayedScreen,
        hasBillingAccountSufficientFunds = true,
        isLoadingBillingAccounts = false,
        isSelectingBillingAccount = false,
        displayedSheet = null,
        bookingSuccessUiData = null
    )

}

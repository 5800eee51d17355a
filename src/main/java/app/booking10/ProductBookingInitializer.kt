/*
 * Resets the booking view model's UI state for a newly chosen product, then starts whichever
 * background load that product needs. initialize writes a fresh BookingCreationViewState first, so
 * every exit starts from a clean state. A null product becomes a booking error, and a product
 * without a reference gets only a price-based button text. Any other product launches either
 * billing loading or the ride-sharing check in the view model scope.
 */
package app.booking10

import androidx.lifecycle.viewModelScope
import app.booking.creation.BookingCreationBilling
import app.booking.creation.BookingCreationProduct
import app.booking.creation.BookingCreationRideSharing
import app.booking.creation.BookingCreationUiProperties
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.Product
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Initializes booking state and kicks off billing/offer loading for a product.
 */
class ProductBookingInitializer(
    private val viewModel: BookingViewModel,
    private val product: Product?
) {

    fun initialize() {
        // Only offerRequired == true starts at billing-account loading; false or null goes
        // straight to the summary.
        val bookingScreen = when {
            product?.offerRequired == true -> BookingStep.BILLING_ACCOUNTS_LOADING
            else -> BookingStep.BOOKING_SUMMARY
        }
        viewModel.uiState.value = BookingCreationViewState(
            productToBeBooked = BookingCreationProduct(
                product = product,
                bookingNote = "",
                hasGivenConsent = false,
                needsExplicitProductTermsConsent = FlavorConfig.get().booking.explicitProductTermsConsent
            ),
            billing = BookingCreationBilling(),
            rideSharing = BookingCreationRideSharing(),
            uiProperties = BookingCreationUiProperties(""),
            // Passengers of the first authorization that has any
            passengers = product?.ticketDetails?.authorizations
                ?.firstOrNull { !it.passengers.isNullOrEmpty() }
                ?.passengers,
            displayedScreen = bookingScreen
        )

        if (product == null) {
            viewModel.setBookingError()
            return
        }

        val productReference = product.productReference
        if (productReference == null) {
            // uiProperties was just set to a non-null value, so this block runs and builds the
            // button text from the product type with no price.
            val priceDescription = viewModel.uiState.value.uiProperties?.let {
                val price = BookingUiMapper.getPriceDescription(product.productType, null)
                BookingCreationUiProperties(buttonText = price)
            }
            viewModel.uiState.update { it.copy(uiProperties = priceDescription) }
            return
        }

        // A null offerRequired takes the ride-sharing branch, as does false.
        when (product.offerRequired) {
            true -> {
                viewModel.viewModelScope.launch {
                    viewModel.loadBillingState(product, productReference)
                }
            }

            else -> {
                viewModel.viewModelScope.launch {
                    viewModel.checkRideSharingProduct(product)
                }
            }
        }
    }
}

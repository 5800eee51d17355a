/*
 * Decides which product to book once the user confirms, after validating user data for the "book"
 * context and the product's TSP. If validation returns false, registration steps are shown and
 * booking stops; a null result lets booking continue. For ride-sharing selections with a non-blank
 * passenger message, the product is fetched again by identifier, and otherwise the current product
 * is used. A non-null result goes to processBooking, while a null one sets the booking error.
 */
package app.booking10

import app.ui.event.ProfileIncomplete as ListRegistrationStep
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow

class ProductSelectionResolver(
    private val viewModel: BookingViewModel,
) {

    suspend fun resolve() {
        val state = viewModel.uiState.value
        val product = state.productToBeBooked?.product
        val tspId = product?.tspId
        val (isValid, registrationSteps) = viewModel.metamodelProvider
            .validateUserData(usageContext = "book", tspId = tspId)

        if (isValid == false) {
            // The flag is set before navigation is posted, so the view model already treats
            // registration as shown when the event is handled.
            viewModel.isRegistrationShown = true
            viewModel.postNavigation(ListRegistrationStep(registrationSteps, true, false))
            return
        }

        val productToBeBooked = when (product?.selection?.workflow) {
            ProductSelectionWorkflow.RIDE_SHARING -> {
                val hasPassengerMessage =
                    viewModel.uiState.value.rideSharing?.passengerMessage
                        .isNullOrBlank().not()

                when (hasPassengerMessage) {
                    true -> viewModel.fetchProductByIdentifier(product)
                    else -> product
                }
            }

            else -> product
        }

        if (productToBeBooked != null) {
            viewModel.processBooking(productToBeBooked)
        } else {
            viewModel.setBookingError()
        }
    }
}

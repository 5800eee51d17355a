/*
 * Requests the product for the edited passengers and picks the next booking step from the result.
 * Passenger-related error codes return to the passenger error screen, and any other error sets the
 * booking error. On success, the product to be booked is updated, the billing offer is refreshed
 * when the product requires one, and the booking summary is shown. Both the passenger-error path
 * and the success path replace the passengers in the state with the customers taken from the
 * edited passengers.
 */
package app.booking10

import app.booking.ui3.EditableBookingCustomer
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.PassengersProductRequest
import com.quavatra.biz.api.msc.model.Product
import kotlinx.coroutines.flow.update

class LoadedProductListState(
    private val viewModel: BookingViewModel,
    private val request: PassengersProductRequest,
    private val passengers: List<EditableBookingCustomer>,
) {
    suspend fun run() {
        val mergedPassengers = passengers.map { it.customer }
        val result = viewModel.productProvider.requestPassengersProduct(request)
        // Errors caused by the passenger data send the user back to the passenger step
        val errorsToIgnore =
            listOf(
                ErrorCode.PRODUCT_NOT_FOUND,
                ErrorCode.INVALID_PASSENGER_REQUIREMENT,
                ErrorCode.REQUIREMENTS_PER_PASSENGER_LIMIT_EXCEEDED,
            )
        val product = result.data as? Product
        val selectedProductOrFail =
            when {
                // This branch is checked before the error branch, so these codes win even when an
                // error is also set.
                result.errorCode in errorsToIgnore -> {
                    viewModel.uiState.update {
                        it.copy(displayedScreen = BookingStep.PASSENGER_ERROR, passengers = mergedPassengers)
                    }
                    return
                }
                result.error != null -> {
                    viewModel.setBookingError()
                    return
                }
                else -> viewModel.uiState.value.productToBeBooked?.copy(product = product)
            }
        val billingForOffer =
            if (product?.offerRequired == true)
                viewModel.refreshBillingOffer(product)
            else viewModel.uiState.value.billing
        viewModel.uiState.update {
            it.copy(
                displayedScreen = BookingStep.BOOKING_SUMMARY,
                productToBeBooked = selectedProductOrFail,
                billing = billingForOffer,
                passengers = mergedPassengers,
            )
        }
    }
}

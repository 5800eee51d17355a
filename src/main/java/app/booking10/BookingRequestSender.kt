/*
 * Builds a one-product BookingRequest from the booking view model's current UI state and submits
 * it through that view model's booking API. The request identifier becomes the nonce, while the
 * cost center and payment method come from the billing selection. An empty booking note is sent as
 * null. The default locale's language tags and the ticket reference go along with the create call,
 * whose result is returned unchanged.
 */
package app.booking10

import android.os.LocaleList
import com.quavatra.biz.api.msc.model.BookingRequest
import com.quavatra.biz.api.msc.model.BookingRequestProduct

/**
 * Sends the booking request for the product to the backend.
 */
class BookingRequestSender(
    private val viewModel: BookingViewModel,
    private val requestIdentifier: String,
    private val productReference: String,
    private val ticketReference: String,
) {

    suspend fun send(): Any? {
        val uiState = viewModel.uiState

        val products = listOf(
            BookingRequestProduct(
                productReference,
                uiState.value.billing?.selectedCostCenterId,
                null
            )
        )

        val booking = BookingRequest(
            nonce = requestIdentifier,
            products = products,
            ticketDetails = null,
            note = uiState.value.productToBeBooked?.bookingNote?.takeIf { it.isNotEmpty() },
            paymentMethodReference = uiState.value.billing?.selectedPaymentMethod?.reference,
            psp = null
        )

        return viewModel.bookingApi.createBooking(
            booking,
            false,
            LocaleList.getDefault().toLanguageTags(),
            ticketReference
        )
    }
}

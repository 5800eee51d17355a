/*
 * Runs processBooking in viewModelScope and posts one state per call, chosen in order. A null
 * result gives the generic error. A failed result gives an error picked by error kind. A missing
 * or FAILED first product gives an error with that product's message. Otherwise the product is
 * mapped to booking data, its provider is read from the cache, and a success state is posted. That
 * state carries product-type texts and a callback into showBooking. Each error branch returns
 * right after posting, so later steps only see a successful result.
 */
package booking.actions

import androidx.lifecycle.viewModelScope
import app.billing.result.AgeConstraintNotMet
import app.billing.result.BookingNotAllowed
import app.billing.result.ProductNotAvailable
import app.booking.result.BookingProcessingSuccess
import app.resources.ResourceStrings
import com.quavatra.android.fluidhub.data.mapping.BookingMapper
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.ProductType
import kotlinx.coroutines.launch

/**
 * Processes the booking and posts either an error state or the success state with
 * product specific texts.
 */
fun BookingProcessingViewModel.fetchBookingResult(
    productRef: String,
    costCenterId: String?,
    note: String?,
    paymentRef: String?,
    productTitle: String?,
) = viewModelScope.launch {
    // A null result has no error details to read, so only the generic error state can be built.
    val result = bookingProvider.processBooking(productRef, costCenterId, note, paymentRef)
    if (result == null) {
        state.postValue(defaultErrorState())
        return@launch
    }

    if (!result.isSuccess) {
        // AgeConstraintNotMet is matched by type because it carries an age. BookingNotAllowed and
        // ProductNotAvailable are matched by equality as single values. Any other error falls back
        // to the generic texts.
        when (val error = result.error) {
            is AgeConstraintNotMet -> {
                val title = ResourceStrings.resources!!.getString(2131886756)
                val minAge = error.age
                // An age such as 18 is formatted into the message. Without an age, a message with
                // no placeholder is used.
                val message = if (minAge != null) {
                    ResourceStrings.resources!!.getString(2131886758, minAge)
                } else {
                    ResourceStrings.resources!!.getString(2131886759)
                }
                state.postValue(errorState(title, message))
            }

            BookingNotAllowed -> {
                val title = ResourceStrings.resources!!.getString(2131886782)
                val message = ResourceStrings.resources!!.getString(2131886781)
                state.postValue(errorState(title, message))
            }

            ProductNotAvailable -> {
                val title = ResourceStrings.resources!!.getString(2131886756)
                // A null product title is formatted as an empty string, so the message still
                // builds.
                val message = ResourceStrings.resources!!.getString(2131886760, productTitle ?: "")
                state.postValue(errorState(title, message))
            }

            else -> state.postValue(defaultErrorState())
        }
        return@launch
    }

    // On success the code requires data to be non-null, and only the first product is inspected.
    // An empty or null product list counts as a failure below.
    val bookingResult = result.data!!.products?.firstOrNull()
    if (bookingResult == null || bookingResult.state == BookingState.FAILED) {
        val title = ResourceStrings.resources!!.getString(2131886756)
        // The product's own error message wins when present. Otherwise a fixed text is used.
        val message = bookingResult?.error?.message
            ?: ResourceStrings.resources!!.getString(2131886757)
        state.postValue(errorState(title, message))
        return@launch
    }

    val bookingData = BookingMapper.fromProcessResult(bookingResult)
    // The provider comes only from the cache. When it is absent, tsp is null, so its title and
    // hint are read with safe calls.
    val tsp = tspProvider.loadFromCache(bookingData.booking.tspId)

    // A booking in ERROR state still reaches the success state, marked by isError. FAILED was
    // already turned into an error above.
    val isError = bookingData.state == BookingState.ERROR
    // The callback is stored in the success state, so the screen can open this booking later
    // through showBooking.
    val onShowBooking: () -> Unit = { showBooking(bookingData) }

    val tspTitle = tsp?.title
    // This when covers every ProductType, so a new type needs its own title and message here.
    // Item and ticket texts take no provider title.
    val title = when (bookingData.booking.priveRex.productType) {
        ProductType.ITEM -> ResourceStrings.resources!!.getString(2131886766)
        ProductType.PARKING -> ResourceStrings.resources!!.getString(2131886768, tspTitle)
        ProductType.RIDE -> ResourceStrings.resources!!.getString(2131886770, tspTitle)
        ProductType.ROOM -> ResourceStrings.resources!!.getString(2131886774, tspTitle)
        ProductType.TICKET -> ResourceStrings.resources!!.getString(2131886776)
        ProductType.VEHICLE_ON_DEMAND -> ResourceStrings.resources!!.getString(2131886780, tspTitle)
        ProductType.VEHICLE -> ResourceStrings.resources!!.getString(2131886778, tspTitle)
        ProductType.RIDE_SHARING -> ResourceStrings.resources!!.getString(2131886772, tspTitle)
    }

    val messageTspTitle = tsp?.title
    // Ride sharing uses the provider title in its heading but not in this message.
    val message = when (bookingData.booking.priveRex.productType) {
        ProductType.ITEM -> ResourceStrings.resources!!.getString(2131886765)
        ProductType.PARKING -> ResourceStrings.resources!!.getString(2131886767, messageTspTitle)
        ProductType.RIDE -> ResourceStrings.resources!!.getString(2131886769, messageTspTitle)
        ProductType.ROOM -> ResourceStrings.resources!!.getString(2131886773, messageTspTitle)
        ProductType.TICKET -> ResourceStrings.resources!!.getString(2131886775)
        ProductType.VEHICLE_ON_DEMAND -> ResourceStrings.resources!!.getString(2131886779, messageTspTitle)
        ProductType.VEHICLE -> ResourceStrings.resources!!.getString(2131886777, messageTspTitle)
        ProductType.RIDE_SHARING -> ResourceStrings.resources!!.getString(2131886771)
    }

    // Null when the provider is not cached or has no hint.
    val hint = tsp?.bookingSuccessfulHint
    state.postValue(BookingProcessingSuccess(isError, onShowBooking, title, message, hint))
}

/*
 * Builds BookingCard display models from either a booking record or a ride sharing offer.
 * fromBooking picks the title, date label and time range by product type. Each value falls back to
 * a localized default string or to the booking's relevance date. It also chooses the navigation
 * event by whether the new detail screen is enabled for that product type, and derives the ride
 * sharing and error states. fromRideSharingOffer fills the same card from an offer, with no
 * booking error state and ticket always false. Neither method keeps state, so calls need no order.
 */
package app.booking.summary
import com.quavatra.android.fluidhub.R

import android.graphics.Bitmap
import app.ui.support.ScreenHelpers
import app.booking3.BookingUtils
import app.booking5.formatString
import app.booking5.getString
import app.duration.formatDateTime
import app.situation2.formatDateRange
import app.situation2.formatDateTime
import app.situation2.formatTimeLabel
import app.ui.event.BookingDetailNew
import app.ui.event.LoadSource
import app.ui.event.RideSharingOffers
import com.quavatra.biz.api.msc.model.BookingCompletionState
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.RideSharingOffer
import com.quavatra.biz.api.msc.model.RideSharingRequestState

class BookingCardMapper {

    /**
     * With compactDate true the card gets a short day-and-month date with DATE style and no ride
     * sharing status; image is passed through unchanged.
     */
    fun fromBooking(bookingData: BookingData, image: Bitmap?, compactDate: Boolean) =
            BookingCard(
                    // Tickets and ride sharing bookings never show the product's own name
                    productName = when (bookingData.booking.priveRex.productType) {
                        // Parking, item, room and ride use the booking's own name when present,
                        // otherwise a localized default for that type.
                        ProductType.PARKING -> bookingData.booking.priveRex.name
                                ?: R.string.your_parking_booking.getString()
                        ProductType.TICKET -> R.string.your_ticket_booking.getString()
                        ProductType.ITEM -> bookingData.booking.priveRex.name
                                ?: R.string.your_item_booking.getString()
                        ProductType.ROOM -> bookingData.booking.priveRex.name
                                ?: R.string.your_room_booking.getString()
                        ProductType.RIDE -> bookingData.booking.priveRex.name
                                ?: R.string.your_ride_booking.getString()
                        // The ride sharing title is formatted from the driver's name when known;
                        // otherwise the generic ride sharing string is used.
                        ProductType.RIDE_SHARING -> bookingData.booking.priveRex.rideSharingDetails?.driver?.name?.let {
                            R.string.your_ride_sharing_booking_with_driver.formatString(
                                    it
                            )
                        } ?: R.string.your_ride_sharing_booking.getString()
                        // The vehicle title tries three sources in order: the booking name, then a
                        // name BookingUtils builds from the vehicle details, then the default
                        // string.
                        ProductType.VEHICLE -> bookingData.booking.priveRex.name
                                ?: bookingData.booking.priveRex.vehicleDetails?.vehicle?.let { BookingUtils.getVehicleName(
                                        it
                                ) }
                                ?: R.string.your_vehicle_booking.getString()
                        // On-demand vehicles fall back from the booking name to the vehicle model,
                        // then to the default string.
                        ProductType.VEHICLE_ON_DEMAND -> bookingData.booking.priveRex.name
                                ?: bookingData.booking.priveRex.vehicleOnDemandDetails?.vehicle?.model
                                ?: R.string.your_vehicle_on_demand_booking.getString()
                    },
                    dateText = when (compactDate) {
                        // Compact mode formats the relevance date with the "dd MMM" pattern and
                        // ignores formatTimeLabel entirely.
                        true -> bookingData.relevanceDate.toLocalDateTime().formatDateTime(
                                "dd MMM"
                        )
                        // formatTimeLabel returns a pair whose second part is the text and first
                        // part the style; dateStyle calls it again on the same relevanceDate, so
                        // text and style stay matched.
                        false -> bookingData.relevanceDate.formatTimeLabel().second
                    },
                    dateStyle = when (compactDate) {
                        true -> ValueType.DATE
                        false -> bookingData.relevanceDate.formatTimeLabel().first
                    },
                    timeRange = when (bookingData.booking.priveRex.productType) {
                        // The ticket range runs from the earliest validFrom to the latest validTo
                        // over all authorizations, skipping nulls. For example, validFrom 09:00
                        // and 10:00 with validTo 18:00 give 09:00 to 18:00. If formatDateRange
                        // yields null, the formatted relevance date is shown instead.
                        ProductType.TICKET -> (bookingData.booking.priveRex.ticketDetails?.authorizations?.mapNotNull {
                            it.validFrom
                        }?.minOrNull()).formatDateRange(bookingData.booking.priveRex.ticketDetails?.authorizations?.mapNotNull {
                            it.validTo
                        }?.maxOrNull()) ?: bookingData.relevanceDate.formatDateTime()
                        // Vehicle, item and room ranges have no relevanceDate fallback, so
                        // timeRange stays null whenever formatDateRange returns null.
                        ProductType.VEHICLE -> bookingData.booking.priveRex.vehicleDetails?.earliestPickupTime.formatDateRange(bookingData.booking.priveRex.vehicleDetails?.bookingEndTime)
                        // Parking shows only a start time, using relevanceDate when the booking
                        // start is missing.
                        ProductType.PARKING -> (bookingData.booking.priveRex.parkingDetails?.bookingStartTime
                                ?: bookingData.relevanceDate).formatDateTime()
                        ProductType.ITEM -> bookingData.booking.priveRex.itemDetails?.bookingStartTime.formatDateRange(bookingData.booking.priveRex.itemDetails?.bookingEndTime)
                        ProductType.ROOM -> bookingData.booking.priveRex.roomDetails?.bookingStartTime.formatDateRange(bookingData.booking.priveRex.roomDetails?.bookingEndTime)
                        // Exact pick and drop times take precedence over the start and end of
                        // their windows; if no range can be formatted, the relevance date is used.
                        ProductType.RIDE -> (bookingData.booking.priveRex.rideDetails?.pickTime
                                ?: bookingData.booking.priveRex.rideDetails?.pickWindow?.start).formatDateRange(bookingData.booking.priveRex.rideDetails?.dropTime
                                ?: bookingData.booking.priveRex.rideDetails?.dropWindow?.end)
                                ?: bookingData.relevanceDate.formatDateTime()
                        ProductType.VEHICLE_ON_DEMAND -> (bookingData.booking.priveRex.vehicleOnDemandDetails?.pickupTime
                                ?: bookingData.relevanceDate).formatDateTime()
                        // The range runs from the offer's departure to its arrival, else falls
                        // back to the formatted relevance date.
                        ProductType.RIDE_SHARING -> bookingData.booking.priveRex.rideSharingDetails?.offer?.departureTime.formatDateRange(bookingData.booking.priveRex.rideSharingDetails?.offer?.arrivalTime)
                                ?: bookingData.relevanceDate.formatDateTime()
                    },
                image = image,
                bookingRef = when (ScreenHelpers.isNewBookingDetailEnabled(bookingData.booking.priveRex.productType)) {
                    // Product types with the new detail screen enabled navigate by product type
                    // and booking id; the others load the booking by its id.
                    true -> BookingDetailNew(
                            false,
                            productType = bookingData.booking.priveRex.productType,
                            bookingId = bookingData.bookingId
                    )
                    false -> LoadSource(
                            bookingData.bookingId,
                            1
                    )
                },
                rideSharingState = if (bookingData.booking.priveRex.productType == ProductType.RIDE_SHARING && compactDate.not()) {
                    // A status is given only for ride sharing bookings outside compact mode.
                    // Canceled and declined both map to CANCELLED, and a missing state gives no
                    // status.
                    when (bookingData.booking.priveRex.rideSharingDetails?.state) {
                        null -> null
                        RideSharingRequestState.PENDING -> RequestStatus.PENDING
                        RideSharingRequestState.ACCEPTED -> RequestStatus.ACCEPTED
                        RideSharingRequestState.CANCELED, RideSharingRequestState.DECLINED -> RequestStatus.CANCELLED
                    }
                } else {
                    null
                },
                bookingState = when {
                    // Checks run top to bottom, so a FAILED or ERROR booking shows ERROR even if
                    // it was also cancelled. A null ride sharing state is not in the list and
                    // falls through to null.
                    bookingData.state in listOf(BookingState.FAILED, BookingState.ERROR) -> ErrorKind.ERROR
                    bookingData.completionReason == BookingCompletionState.CANCELLED -> ErrorKind.CANCELLED
                    bookingData.booking.priveRex.rideSharingDetails?.state in listOf(RideSharingRequestState.CANCELED, RideSharingRequestState.DECLINED) -> ErrorKind.CANCELLED
                    else -> null
                },
                ticket = bookingData.booking.priveRex.productType == ProductType.TICKET
            )

    /**
     * Offer cards open the offer by its identifier. The title falls back to "origin ->
     * destination" only when both cities are known, then to the anonymous offer string.
     */
    fun fromRideSharingOffer(rideSharingOffer: RideSharingOffer, image: Bitmap?) = BookingCard(
            productName = rideSharingOffer.title
                    ?: rideSharingOffer.origin.address?.city?.let { city ->
                        rideSharingOffer.destination.address?.city?.let { destination ->
                            listOf(city, destination).joinToString(" -> ")
                        }
                    }
                    ?: R.string.anonymous_offer.getString(),
            dateText = rideSharingOffer.departureTime.formatTimeLabel().second,
            dateStyle = rideSharingOffer.departureTime.formatTimeLabel().first,
            timeRange = rideSharingOffer.departureTime.formatDateRange(rideSharingOffer.arrivalTime),
            image = image,
            bookingRef = RideSharingOffers(rideSharingOffer.identifier),
            rideSharingState = when {
                // A canceled offer shows CANCELLED whatever its requests say.
                rideSharingOffer.state == RideSharingOffer.State.CANCELED -> RequestStatus.CANCELLED
                // Any pending request makes the offer PENDING; this is checked before acceptance,
                // so one pending request among accepted ones still gives PENDING.
                rideSharingOffer.requests?.map { it.state }
                        ?.takeIf { it.isEmpty().not() && it.any { it == RideSharingRequestState.PENDING } } != null -> RequestStatus.PENDING
                // ACCEPTED needs every request accepted; an empty request list also passes,
                // because all() is true on an empty list, while null requests give no status.
                rideSharingOffer.requests?.map { it.state }
                        ?.all { it == RideSharingRequestState.ACCEPTED } == true -> RequestStatus.ACCEPTED
                else -> null
            },
            bookingState = null,
            ticket = false
    )


}

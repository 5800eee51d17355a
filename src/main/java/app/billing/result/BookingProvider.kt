package app.billing.result

import app.booking3.BookingOutcome
import app.store3.DataSource
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.Trip
import results.BookingResult

/**
 * The bookings of the signed-in user (DI provider 29 binds app.booking9.BookingRepositoryImpl): booking data by id
 * from the cache or the server, the history pages, trips, booking requests and cancellations, and billing offers.
 */
interface BookingProvider {
    /** One page of finished bookings (COMPLETED, FAILED), newest first. */
    suspend fun fetchBookingsPage(page: Int, resultsPerPage: Int): List<BookingData>

    /** The booking [bookingId] from the cache ([DataSource.Cache]) or the server ([DataSource.Remote]). */
    suspend fun loadBookingData(bookingId: String, dataSource: DataSource): BookingData?

    /** The cached booking [bookingId] (fetched when nothing is cached). */
    suspend fun loadFromCache(bookingId: String): BookingData? = loadBookingData(bookingId, DataSource.Cache)

    /** Stores [data] as the current state of its booking; collectors of that booking see it. */
    suspend fun saveBookingData(data: BookingData)

    /** The same as [saveBookingData], under the name the booking actions use. */
    suspend fun saveBooking(booking: BookingData) = saveBookingData(booking)

    /** The updated trip of the booking [tripId], or null when it cannot be loaded. */
    suspend fun loadTrip(tripId: String): Trip?

    suspend fun isBillingEligible(agencyId: String?, accountId: String): Boolean

    suspend fun isBookingEligible(agencyId: String?, accountId: String): Boolean

    /** Remembers the billing account last used for a booking, so the next booking preselects it. */
    fun setLastUsedBillingAccountId(billingAccountId: String)

    /** Forgets every cached booking and trip; the next read asks the server. */
    suspend fun refreshAllStores()

    /**
     * Books the product [productReference]: announces a booking (for its nonce), then sends the booking request with
     * the cost centre, note and payment method given.
     */
    suspend fun requestBookingAnnouncement(
        productReference: String,
        costCenterId: String?,
        note: String?,
        paymentMethodReference: String?,
    ): BookingResult

    /** Books [productReference] (the booking-processing screen's call): see [requestBookingAnnouncement]. */
    suspend fun processBooking(
        productReference: String,
        costCenterId: String?,
        note: String?,
        paymentMethodReference: String?,
    ): BookingResult = requestBookingAnnouncement(productReference, costCenterId, note, paymentMethodReference)

    /** Cancels the booking [nonce]; the result holds the server's process result or its error. */
    suspend fun processBooking(nonce: String): BookingOutcome

    /** A price offer for [reservationProductIdentifier] paid from [billingAccountIdentifier]. */
    suspend fun fetchBillingOffer(
        billingAccountIdentifier: String,
        reservationProductIdentifier: String,
        creditOfferBillingAccountIdentifier: String?,
    ): BillingResult
}

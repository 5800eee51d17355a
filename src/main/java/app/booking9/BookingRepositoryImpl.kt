package app.booking9

import android.os.LocaleList
import app.msc.service.BillingApi
import api.BookingApi
import api.ParkingApi
import auth.TokenProvider
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.android.fluidhub.data.mapping.BookingMapper
import com.quavatra.android.fluidhub.data.store.GroupedStoreKey
import com.quavatra.biz.api.msc.model.BillingOfferRequest
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.Trip
import common.Outcome
import common.toQueryParam
import domain.AgeLimitNotAchieved
import domain.BillingOfferAvailable
import domain.BillingOfferUnavailable
import domain.BookingFailure
import domain.BookingRepository
import app.errors.ErrorHandler
import java.time.Duration
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import prefs.SharedPrefs
import results.BookingResult
import store.GroupedDataStore
import store.ItemStore
import store.StoreCollector

class BookingRepositoryImpl(
    private val tokenProvider: TokenProvider,
    private val bookingApi: BookingApi,
    private val billingApi: BillingApi,
    private val parkingApi: ParkingApi,
    fluidGoDatabase: FluidGoDatabase,
    private val sharedPrefs: SharedPrefs,
    private val errorHandler: ErrorHandler,
) : BookingRepository {
    private val bookingStore =
        GroupedDataStore(
            storeKeyName = "bookings",
            dataType = BookingData::class.java,
            keysExtractor = BookingStoreKey::fromBookingData,
            fluidGoDatabase = fluidGoDatabase,
            dataFetcher = ::fetchOpenBookings,
            filter = { _, _ -> true },
            errorHandler = errorHandler::performErrorHandling,
        )

    private val bookingDataStore =
        ItemStore<BookingStoreKey, BookingData>(
            storeKeyName = "booking_data",
            dataType = BookingData::class.java,
            dataFetcher = ::fetchBookingById,
            fluidGoDatabase = fluidGoDatabase,
            errorHandler = errorHandler::performErrorHandling,
        )

    private val tripStore =
        ItemStore<BookingTripStoreKey, Trip>(
            storeKeyName = "booking_trips",
            dataType = Trip::class.java,
            dataFetcher = ::fetchTrip,
            fluidGoDatabase = fluidGoDatabase,
            errorHandler = errorHandler::performErrorHandling,
        )

    /**
     * Returns null without a call when no token is available or booking is disabled. The
     * announcement load is never requested here.
     */
    private suspend fun fetchBookingById(key: BookingStoreKey): BookingData? {
        val token = com.google.firebase.components.i.A(tokenProvider)
        return if (token != null && FlavorConfig.get().booking.enabled) {
            bookingApi.getBooking(
                key.bookingId,
                includeAnnouncementLoad = false,
                locale = LocaleList.getDefault().toLanguageTags(),
                token = token,
            )
        } else {
            null
        }
    }

    /**
     * The group key is ignored; the whole group is always fetched. It returns an empty list when
     * there is no token or booking is disabled, and sorts ascending by relevance date.
     */
    private suspend fun fetchOpenBookings(key: GroupedStoreKey<*>?): List<BookingData> {
        val token = com.google.firebase.components.i.A(tokenProvider) ?: return emptyList()
        if (!FlavorConfig.get().booking.enabled) {
            return emptyList()
        }
        val bookings =
            bookingApi
                .getBookings(
                    bookingState = activeStates.map(BookingState::getValue).toQueryParam(true),
                    sort = listOf("RELEVANCEDATE_ASC").toQueryParam(true),
                    locale = LocaleList.getDefault().toLanguageTags(),
                    token = token,
                )
                .bookings
        // Cache all fetched bookings
        bookings.forEach { bookingData ->
            bookingDataStore.put(BookingStoreKey(bookingData.bookingId), bookingData)
        }
        return bookings
    }

    /**
     * Pages hold only finished states, newest relevance first, and are not cached in any store.
     */
    override suspend fun fetchBookingsPage(
        page: Int,
        resultsPerPage: Int,
    ): List<BookingData> {
        val token = com.google.firebase.components.i.A(tokenProvider)
        return if (FlavorConfig.get().booking.enabled) {
            return bookingApi
                .getBookings(
                    bookingState = finishedStates.map(BookingState::getValue).toQueryParam(true),
                    page = page,
                    pageSize = resultsPerPage,
                    sort = listOf("RELEVANCEDATE_DESC").toQueryParam(true),
                    locale = LocaleList.getDefault().toLanguageTags(),
                    token = token,
                )
                .bookings
        } else {
            emptyList()
        }
    }

    private suspend fun fetchTrip(key: BookingTripStoreKey): Trip? {
        val token = com.google.firebase.components.i.A(tokenProvider) ?: return null
        return bookingApi.getTrip(
            tripId = key.tripId,
            locale = LocaleList.getDefault().toLanguageTags(),
            token = token,
        )
    }

    override suspend fun loadBookingData(
        bookingId: String,
        collector: StoreCollector,
    ) = bookingDataStore.collect(BookingStoreKey(bookingId), collector)

    override suspend fun saveBookingData(data: BookingData) {
        bookingDataStore.put(BookingStoreKey(data.bookingId), data)
    }

    override suspend fun loadTrip(tripId: String): Trip? =
        try {
            val token = com.google.firebase.components.i.A(tokenProvider)
            val trip =
                bookingApi
                    .getTripResult(
                        tripId,
                        locale = LocaleList.getDefault().toLanguageTags(),
                        token = token,
                    )
                    .trip
            // A successfully loaded trip is cached under its trip id. On failure, null is returned
            // and the cache is left unchanged.
            tripStore.put(BookingTripStoreKey(tripId), trip)
            trip
        } catch (e: Exception) {
            // Only exceptions that map to a ServerError reach the error handler; all others are
            // swallowed.
            ServerError.fromException(e)?.let { mappedError -> errorHandler.handleServerError(mappedError) }
            null
        }

    override suspend fun isBillingEligible(
        agencyId: String?,
        accountId: String,
    ): Boolean {
        if (agencyId == null) return false
        // Any exception inside the block, or a null result from runSafely, counts as not eligible.
        return errorHandler.runSafely(false) {
            val config = FlavorConfig.get().biz
            // Each requirement value has its literal "${agencyId}" placeholder replaced before
            // matching. With agencyId "A1", the value "agency-${agencyId}" becomes "agency-A1".
            // Null requirements mean not eligible, but an empty list passes, because all() on an
            // empty list is true.
            config.requirements?.all { requirement ->
                requirement.regex.matches(requirement.value.replace("${'$'}{agencyId}", agencyId))
            }
                ?: false
        } ?: false
    }

    override fun setLastUsedBillingAccountId(billingAccountId: String) {
        // apply() writes asynchronously, and the key must match wherever this id is read back.
        sharedPrefs.preferences.edit().putString("lastUsedBillingAccountId", billingAccountId).apply()
    }

    override suspend fun isBookingEligible(
        agencyId: String?,
        accountId: String,
    ): Boolean {
        if (agencyId == null) return false
        // Uses the same placeholder rule as isBillingEligible, checked against the booking
        // requirements instead of the biz requirements.
        return errorHandler.runSafely(false) {
            val config = FlavorConfig.get().booking
            config.requirements?.all { requirement ->
                requirement.regex.matches(requirement.value.replace("${'$'}{agencyId}", agencyId))
            }
                ?: false
        } ?: false
    }

    /**
     * Clears all three stores so the next collect refetches from the API.
     */
    override suspend fun refreshAllStores() {
        bookingStore.clear()
        bookingDataStore.clear()
        tripStore.clear()
    }

    override suspend fun requestBookingAnnouncement(
        legId: String,
        firstName: String,
        lastName: String,
        agencyId: String,
    ) =
        try {
            val token = com.google.firebase.components.i.A(tokenProvider)
            val result =
                bookingApi.getBookingAnnouncement(
                    locale = LocaleList.getDefault().toLanguageTags(),
                    token = token,
                )
            val nonce = result.nonce
            val processResults =
                withTimeout(Duration.ofSeconds(60L).toMillis()) {
                    bookingApi.startBookingProcess(legId, firstName, lastName, nonce, agencyId, token)
                }
            BookingResult(processResults, null)
        } catch (e: Exception) {
            errorResult(e)
        }

    override suspend fun processBooking(nonce: String) =
        try {
            val token = com.google.firebase.components.i.A(tokenProvider)
            val result =
                bookingApi.getBookingProcessResult(
                    nonce,
                    false,
                    locale = LocaleList.getDefault().toLanguageTags(),
                    token = token,
                )
            // The mapped booking is stored before the result is returned, so a collector on its
            // booking id sees the update.
            saveBookingData(BookingMapper.fromProcessResult(result))
            Outcome(result, null)
        } catch (error: Exception) {
            val mappedError = ServerError.fromException(error)
            if (mappedError != null) {
                Outcome(null, mappedError)
            } else {
                // An exception that cannot be mapped to a ServerError yields an Outcome with both
                // result and error null, so callers must handle that case.
                Outcome(null, null)
            }
        }

    private fun errorResult(e: Exception) =
        when (e) {
            is TimeoutCancellationException -> {
                BookingResult(null, BookingFailure.UserCanceled)
            }
            else -> {
                val serverError = ServerError.fromException(e)
                if (serverError != null) {
                    when (serverError.errorCode) {
                        ErrorCode.AgeLimitReached -> {
                            // The hint list must contain "constraint:age"; an AgeLimitReached
                            // error without it is reported as a generic BookingError.
                            if (serverError.hints?.any { it.value == "constraint:age" } == true) {
                                // The hint "constraint.min:18" gives minAge 18. A missing hint or
                                // a non-numeric value such as "constraint.min:x" gives null, and
                                // AgeLimitNotAchieved is still returned.
                                val minAge =
                                    try {
                                        // hint format: constraint.min:<age>
                                        serverError.hints
                                            ?.find { it.value.startsWith("constraint.min") }
                                            ?.value
                                            ?.replace("constraint.min:", "")
                                            ?.toInt()
                                    } catch (ignore: Exception) {
                                        null
                                    }
                                BookingResult(null, AgeLimitNotAchieved(minAge))
                            } else {
                                BookingResult(null, BookingFailure.BookingError)
                            }
                        }
                        ErrorCode.AlreadyCheckedInError -> {
                            BookingResult(null, BookingFailure.AlreadyCheckedIn)
                        }
                        else -> {
                            // Any other server error is passed to the error handler
                            errorHandler.handleServerError(serverError)
                            BookingResult(null, BookingFailure.BookingError)
                        }
                    }
                } else {
                    BookingResult(null, BookingFailure.BookingError)
                }
            }
        }

    override suspend fun fetchBillingOffer(
        agencyId: String,
        origin: String,
        destination: String,
    ) =
        try {
            val token = com.google.firebase.components.i.A(tokenProvider)
            val result =
                billingApi.getBillingOffer(
                    agencyId,
                    BillingOfferRequest(origin, destination),
                    LocaleList.getDefault().toLanguageTags(),
                    token,
                )
            BillingOfferAvailable(result.offer)
        } catch (e: Exception) {
            // Any failure yields BillingOfferUnavailable. Only error codes other than the three
            // billing-offer codes are forwarded to the error handler.
            ServerError
                .fromException(e)
                ?.let { mappedError ->
                    // Do not handle the BillingOfferError explicitly
                    when (mappedError.errorCode) {
                        ErrorCode.BillingOfferGeneralError -> Unit
                        ErrorCode.BillingOfferInvalidInput -> Unit
                        ErrorCode.BillingOfferNotFound -> Unit
                        else -> errorHandler.handleServerError(mappedError)
                    }
                }
            BillingOfferUnavailable
        }

    companion object {
        /**
         * ERROR counts as active, so failed-in-progress bookings stay in the open list. These
         * states and finishedStates share no value.
         */
        val activeStates =
            listOf(
                BookingState.OPEN,
                BookingState.PENDING,
                BookingState.ERROR,
            )
        val finishedStates =
            listOf(
                BookingState.COMPLETED,
                BookingState.FAILED,
            )
    }
}

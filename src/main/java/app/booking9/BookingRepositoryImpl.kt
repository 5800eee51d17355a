/*
 * Serves bookings, trips and billing offers by calling the booking, billing and door APIs, and
 * caches results in three stores backed by the given database. Open bookings come through a
 * grouped store whose fetcher also writes each booking into the per-booking store. Single bookings
 * and trips come from item stores that fetch on demand, and loadTrip and processBooking write
 * fresh results into those stores directly. Most calls send the default locale list as language
 * and the value of tokenProvider.A() as authorization. Failures become result objects
 * (BookingResult, Outcome, billing results) once ServerError maps the exception, and only some
 * error codes reach ErrorHandler.
 */
package app.booking9

import android.os.LocaleList
import app.msc.service.BillingApi
import app.msc.service.BookingService as BookingApi
import app.msc.service.BookingDoorApi as ParkingApi
import app.auth3.AuthGateway as TokenProvider
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.android.fluidhub.data.error.ServerErrorParser as ServerError
import com.quavatra.android.fluidhub.data.mapping.BookingMapper
import app.store3.DataSource
import app.store3.GroupedStoreKey
import com.quavatra.biz.api.msc.model.BillingAccountsForBooking
import com.quavatra.biz.api.msc.model.BillingOfferRequest
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.Trip
import app.booking3.BookingOutcome as Outcome
import api.msc.client.ParamList
import app.billing.result.AgeConstraintNotMet as AgeLimitNotAchieved
import app.billing.result.BillingOfferResult as BillingOfferAvailable
import app.billing.result.BillingResultEmpty as BillingOfferUnavailable
import app.billing.result.CopyrightItem as BookingFailure
import app.billing.result.BillingResultConstants
import app.billing.result.BookingNotAllowed
import com.google.firebase.components.A
import app.billing.result.BookingProvider as BookingRepository
import app.errors.ErrorHandler
import java.time.Duration
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import prefs.SharedPrefs
import results.BookingResult
import store.GroupedDataStore
import store.ItemStore
import store.StoreCollector

/**
 * Implements BookingRepository. The database passed in is not kept as a field; it is only handed
 * to the three stores built below, while sharedPrefs and errorHandler stay public.
 */
class BookingRepositoryImpl(
    private val tokenProvider: TokenProvider,
    private val bookingApi: BookingApi,
    private val billingApi: BillingApi,
    private val parkingApi: ParkingApi,
    fluidGoDatabase: FluidGoDatabase,
    val sharedPrefs: SharedPrefs,
    val errorHandler: ErrorHandler,
) : BookingRepository {
    /** The collaborators under the names the booking actions and the booking view model read them. */
    val authTokenStore: TokenProvider
        get() = tokenProvider
    /**
     * bookingActionService returns the door API held as parkingApi, not the booking service.
     */
    val bookingActionService: ParkingApi
        get() = parkingApi
    /**
     * bookingDetailsService and bookingService both return the same bookingApi instance.
     */
    val bookingDetailsService: BookingApi
        get() = bookingApi
    val bookingService: BookingApi
        get() = bookingApi
    val preferencesStore: SharedPrefs
        get() = sharedPrefs

    /**
     * Holds the open bookings as one group that fetchOpenBookings fills; the filter accepts every
     * pair so nothing fetched is dropped, and BookingKeyMapper supplies each entry's keys.
     */
    private val bookingStore =
        GroupedDataStore(
            storeKeyName = "bookings",
            dataType = BookingData::class.java,
            keysExtractor = BookingKeyMapper,
            fluidGoDatabase = fluidGoDatabase,
            dataFetcher = ::fetchOpenBookings,
            filter = { _, _ -> true },
            errorHandler = errorHandler::handleError,
        )

    /**
     * Per-booking cache keyed by booking id, filled on demand by fetchBookingById and also written
     * by fetchOpenBookings, saveBookingData and processBooking.
     */
    private val bookingDataStore =
        ItemStore<BookingStoreKey, BookingData>(
            storeKeyName = "booking_data",
            dataType = BookingData::class.java,
            dataFetcher = ::fetchBookingById,
            fluidGoDatabase = fluidGoDatabase,
            errorHandler = errorHandler::handleError,
        )

    /**
     * Trip cache that fetchTrip fills on demand and loadTrip writes into directly.
     */
    private val tripStore =
        ItemStore<BookingTripStoreKey, Trip>(
            storeKeyName = "booking_trips",
            dataType = Trip::class.java,
            dataFetcher = ::fetchTrip,
            fluidGoDatabase = fluidGoDatabase,
            errorHandler = errorHandler::handleError,
        )

    /**
     * Returns null without any request when tokenProvider.A() gives null or booking is disabled in
     * the flavor config.
     */
    private suspend fun fetchBookingById(key: BookingStoreKey): BookingData? {
        val token = tokenProvider.A()
        return if (token != null && FlavorConfig.get().booking.enabled) {
            bookingApi.getBooking(
                key.bookingId,
                excludeBase64Images = false,
                acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                authorization = token,
            )
        } else {
            null
        }
    }

    /**
     * Returns an empty list, making no request, when tokenProvider.A() gives null or booking is
     * disabled; otherwise asks only for bookings in activeStates, sorted by relevance date
     * ascending, with no page or page size given.
     */
    private suspend fun fetchOpenBookings(key: GroupedStoreKey?): List<BookingData> {
        val token = tokenProvider.A() ?: return emptyList()
        if (!FlavorConfig.get().booking.enabled) {
            return emptyList()
        }
        val bookings =
            bookingApi
                .getBookings(
                    includeStates = ParamList(activeStates.map(BookingState::value)),
                    excludeStates = null,
                    page = null,
                    pSize = null,
                    sort = ParamList("RELEVANCEDATE_ASC"),
                    acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                    authorization = token,
                )
                .bookings
        // Cache all fetched bookings
        bookings.forEach { bookingData ->
            bookingDataStore.put(BookingStoreKey(bookingData.bookingId), bookingData)
        }
        // The same list is returned to bookingStore as the group's data, so each open booking sits
        // in both stores under its id.
        return bookings
    }

    /** The open bookings (open, pending or failed), fresh from the server through [bookingStore]: the whole group. */
    suspend fun loadOpenBookings(): List<BookingData> = bookingStore.fetchGroup(GroupedStoreKey(), DataSource.Remote)

    /**
     * Pages through finished bookings (completed or failed), newest relevance date first; page and
     * resultsPerPage go to the API unchanged, and an empty list comes back without a request when
     * booking is disabled.
     */
    override suspend fun fetchBookingsPage(
        page: Int,
        resultsPerPage: Int,
    ): List<BookingData> {
        val token = tokenProvider.A()
        return if (FlavorConfig.get().booking.enabled) {
            return bookingApi
                .getBookings(
                    includeStates = ParamList(finishedStates.map(BookingState::value)),
                    excludeStates = null,
                    page = page,
                    pSize = resultsPerPage,
                    sort = ParamList("RELEVANCEDATE_DESC"),
                    acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                    authorization = token.orEmpty(),
                )
                .bookings
        } else {
            emptyList()
        }
    }

    /**
     * Returns null without a request when tokenProvider.A() gives null; this fetcher does not read
     * the booking flag.
     */
    private suspend fun fetchTrip(key: BookingTripStoreKey): Trip? {
        val token = tokenProvider.A() ?: return null
        return bookingApi.getBookingTrip(
            identifier = key.bookingId,
            acceptLanguage = LocaleList.getDefault().toLanguageTags(),
            authorization = token,
        )
    }

    /**
     * Reads one booking through bookingDataStore; whether cache or network is used depends on the
     * StoreCollector passed as dataSource.
     */
    override suspend fun loadBookingData(
        bookingId: String,
        dataSource: StoreCollector,
    ) = bookingDataStore.collect(BookingStoreKey(bookingId), dataSource)

    /** The trip of the booking [bookingId] from the trip store (with [DataSource.Cache]: fetched when nothing is cached). */
    suspend fun loadBookingTrip(bookingId: String, dataSource: StoreCollector): Trip? =
        tripStore.collect(BookingTripStoreKey(bookingId), dataSource)

    /**
     * Replaces any cached entry with the same booking id.
     */
    override suspend fun saveBookingData(data: BookingData) {
        bookingDataStore.put(BookingStoreKey(data.bookingId), data)
    }

    /**
     * Fetches the latest version of the trip and caches it before returning it; on any exception
     * the error goes to handleServerError only when ServerError can map it, and null is returned.
     */
    override suspend fun loadTrip(tripId: String): Trip? =
        try {
            val token = tokenProvider.A()
            val trip =
                bookingApi
                    .getUpdatedTrip(
                        tripId,
                        acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                        authorization = token.orEmpty(),
                    )
                    .trip
            // Keyed by the trip id passed in.
            tripStore.put(BookingTripStoreKey(tripId), trip)
            trip
        } catch (e: Exception) {
            ServerError.fromThrowable(e)?.let { mappedError -> errorHandler.handleServerError(mappedError) }
            null
        }

    /**
     * Eligible only when the biz config has requirements and each requirement's regex matches its
     * value after the literal ${agencyId} is replaced, e.g. value "agency-${agencyId}" with
     * agencyId "42" is tested as "agency-42". Null requirements give false, an empty list gives
     * true, and a null agencyId returns false before anything is read.
     */
    override suspend fun isBillingEligible(
        agencyId: String?,
        accountId: String,
    ): Boolean {
        if (agencyId == null) return false
        // Any exception inside the block, or a null result from callSafely, counts as not eligible.
        return errorHandler.callSafely(false) {
            val config = FlavorConfig.get().biz
            config.requirements?.all { requirement ->
                requirement.regex.matches(requirement.value.replace("${'$'}{agencyId}", agencyId))
            }
                ?: false
        } ?: false
    }

    /**
     * Stored with apply(), so the write is asynchronous, under the key lastUsedBillingAccountId,
     * replacing any earlier value.
     */
    override fun setLastUsedBillingAccountId(billingAccountId: String) {
        sharedPrefs.preferences.edit().putString("lastUsedBillingAccountId", billingAccountId).apply()
    }

    /**
     * Same rule as isBillingEligible, read from the booking section of the flavor config instead
     * of biz.
     */
    override suspend fun isBookingEligible(
        agencyId: String?,
        accountId: String,
    ): Boolean {
        if (agencyId == null) return false
        return errorHandler.callSafely(false) {
            val config = FlavorConfig.get().booking
            config.requirements?.all { requirement ->
                requirement.regex.matches(requirement.value.replace("${'$'}{agencyId}", agencyId))
            }
                ?: false
        } ?: false
    }

    /**
     * Clears all three caches so none of the earlier bookings or trips remain cached.
     */
    override suspend fun refreshAllStores() {
        bookingStore.clear()
        bookingDataStore.clear()
        tripStore.clear()
    }

    /**
     * Runs two calls in order: announceBooking returns a nonce, and startBookingProcess needs that
     * nonce, so it cannot start before the first answers. Only the second call is bounded by
     * withTimeout, 60 seconds or 60000 ms; any exception from either, the timeout included, is
     * turned into a failed BookingResult by errorResult.
     */
    override suspend fun requestBookingAnnouncement(
        legId: String,
        firstName: String?,
        lastName: String?,
        agencyId: String?,
    ) =
        try {
            val token = tokenProvider.A()
            val result =
                bookingApi.announceBooking(
                    acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                    authorization = token.orEmpty(),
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

    /**
     * Sends the nonce to bookingApi.cancelBooking, maps the answer with
     * BookingMapper.fromProcessResult and saves it into bookingDataStore before returning the raw
     * answer in an Outcome.
     */
    override suspend fun processBooking(nonce: String) =
        try {
            val token = tokenProvider.A()
            val result =
                bookingApi.cancelBooking(
                    nonce,
                    false,
                    acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                    authorization = token.orEmpty(),
                )
            saveBookingData(BookingMapper.fromProcessResult(result))
            Outcome(result, null)
        } catch (error: Exception) {
            // A failure, one from saving included, gives an Outcome with no result, carrying the
            // mapped server error or null when the exception cannot be mapped; nothing here goes
            // to the error handler.
            val mappedError = ServerError.fromThrowable(error)
            if (mappedError != null) {
                Outcome(null, mappedError)
            } else {
                Outcome(null, null)
            }
        }

    /**
     * Builds a BookingResult with no process result: a timeout becomes
     * BookingFailure.UserCanceled, exceptions ServerError cannot map become BookingError without
     * reaching the error handler, and server errors are split by code below.
     */
    private fun errorResult(e: Exception) =
        when (e) {
            is TimeoutCancellationException -> {
                BookingResult(null, BookingFailure.UserCanceled)
            }
            else -> {
                val serverError = ServerError.fromThrowable(e)
                if (serverError != null) {
                    when (serverError.errorCode) {
                        ErrorCode.PRECONDITION_NOT_MET -> {
                            // The age case needs a hint whose key is exactly constraint:age, while
                            // the minimum comes from another hint, e.g. keys constraint:age and
                            // constraint.min:18 give minAge 18.
                            if (serverError.hints?.any { it.key == "constraint:age" } == true) {
                                val minAge =
                                    try {
                                        // hint format: constraint.min:<age>
                                        serverError.hints
                                            ?.find { it.key.startsWith("constraint.min") }
                                            ?.key
                                            ?.replace("constraint.min:", "")
                                            ?.toInt()
                                    } catch (ignore: Exception) {
                                        // A min hint without a number after the prefix, e.g.
                                        // constraint.min:x, makes toInt throw, so minAge is null;
                                        // a missing min hint also gives null.
                                        null
                                    }
                                BookingResult(null, AgeLimitNotAchieved(minAge))
                            } else {
                                BookingResult(null, BookingFailure.BookingError)
                            }
                        }
                        ErrorCode.TOO_MANY_OPEN_BOOKINGS -> {
                            // Too many open bookings yields BookingNotAllowed without going to the
                            // error handler.
                            BookingResult(null, BookingNotAllowed)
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

    /**
     * Requests an offer for the trip from origin to an optional destination with the given agency,
     * and wraps the returned offer in BillingOfferAvailable.
     */
    override suspend fun fetchBillingOffer(
        agencyId: String,
        origin: String,
        destination: String?,
    ) =
        try {
            val token = tokenProvider.A()
            val result =
                billingApi.createBillingOffer(
                    agencyId,
                    BillingOfferRequest(origin, destination),
                    LocaleList.getDefault().toLanguageTags(),
                    token,
                )
            BillingOfferAvailable(result.offer)
        } catch (e: Exception) {
            // Any failure yields BillingOfferUnavailable, insufficient funds its own result. Only
            // error codes other than the three billing-offer codes are forwarded to the error handler.
            ServerError
                .fromThrowable(e)
                ?.let { mappedError ->
                    // Do not handle the BillingOfferError explicitly
                    when (mappedError.errorCode) {
                        ErrorCode.NO_PAYMENT_METHODS_FOUND -> Unit
                        ErrorCode.INSUFFICIENT_FUNDS -> Unit
                        ErrorCode.USER_BILLING_CLOSED_OR_UNVERIFIED -> Unit
                        else -> errorHandler.handleServerError(mappedError)
                    }
                }
            // Insufficient funds is told apart, so the booking screen can say so.
            if (ServerError.fromThrowable(e)?.errorCode == ErrorCode.INSUFFICIENT_FUNDS) {
                // fromThrowable runs a second time here on the same exception to choose the
                // result.
                BillingResultConstants
            } else {
                BillingOfferUnavailable
            }
        }

    /** The billing accounts that may pay for a booking with the provider [tspId] (own and shared ones). */
    suspend fun requestBillingAccountsForBooking(tspId: String): BillingAccountsForBooking =
        billingApi.getBillingAccountForBooking(
            tspId,
            LocaleList.getDefault().toLanguageTags(),
            tokenProvider.A(),
        )

    /**
     * State lists for the two booking queries: activeStates feeds fetchOpenBookings and
     * finishedStates feeds fetchBookingsPage, each sent as its BookingState values.
     */
    companion object {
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

/*
 * Wraps the product endpoints of ProductApi in suspend calls that each fetch a value from
 * tokenProvider, read the device's locale list and pass both along with the request data. Failures
 * come back as return values instead of being thrown. The plain lookups hand the exception to
 * errorHandler and return null (or Unit). The rental and vehicle lookups turn known server error
 * codes into string resources, and the passenger and ride-sharing requests put the parsed server
 * error in a ProcessResult. Ride-sharing offers are read page by page through a Pager whose paging
 * source calls back into searchProducts, and the class holds no state beyond its three constructor
 * values, so its methods can be called in any order.
 */
package app.favorites
import com.quavatra.android.fluidhub.R

import android.os.LocaleList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.auth3.AuthGateway
import app.duration.DateFormatter
import app.errors.ErrorHandler
import app.msc.service.ProductApi
import app.ui.model.ProcessResult
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.biz.api.msc.model.AirportTaxiProductRequest
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.PassengersProductRequest
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductResult
import com.quavatra.biz.api.msc.model.RideSharingProductRequest
import com.google.firebase.components.A
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * tokenProvider and productApi are public properties, while errorHandler is private and used only
 * inside the catch blocks below.
 */
class ProductService(
    val tokenProvider: AuthGateway,
    val productApi: ProductApi,
    private val errorHandler: ErrorHandler,
) {

    /**
     * Builds an AirportTaxiProductRequest from the identifier and flight number and sends it; any
     * exception is passed to errorHandler and the caller gets null instead.
     */
    suspend fun getAirportTaxiProduct(
        identifier: String,
        flightNumber: String,
    ): Product? {
        return try {
            // The value from tokenProvider is fetched again on every call, and an exception thrown
            // here is caught the same way as an API failure.
            val authToken = tokenProvider.A()
            val airportTaxiRequest                                  = AirportTaxiProductRequest(
                identifier = identifier,
                flightNumber = flightNumber
            )
            // toLanguageTags joins all preferred locales as comma-separated BCP 47 tags, e.g.
            // "de-DE,en-US", so the server gets the whole preference list, not only the first
            // locale.
            val locale: String = LocaleList.getDefault().toLanguageTags()
            // The argument order differs between API calls: here and in the create calls the token
            // comes before the locale, while getProducts and the lookups below take the locale
            // first.
            productApi.createAirportTaxiProduct(airportTaxiRequest, authToken, locale)
        } catch (t: Exception) {
            errorHandler.handleError(t)
            null
        }
    }

    // Returns the product list on success, Unit after a handled error.
    suspend fun getProductList2(productType: String): Any? {
        return try {
            val authToken = tokenProvider.A()
            val locale = LocaleList.getDefault().toLanguageTags()
            val response = productApi.getProducts(productType, locale, authToken)
            // On success the caller gets productList; on failure the catch returns Unit rather
            // than null, so callers must check the type and not just nullness.
            response.productList
        } catch (t: Exception) {
            errorHandler.handleError(t)
            Unit
        }
    }

    /**
     * Looks up a product between two points for the given type via getParkingProduct; errors go to
     * errorHandler and yield null.
     */
    suspend fun getProductByRoute(
        startInfo: String,
        endInfo: String,
        productType: String,
    ): Product? {
        return try {
            val authToken = tokenProvider.A()
            val locale = LocaleList.getDefault().toLanguageTags()
            productApi.getParkingProduct(startInfo, endInfo, productType, locale, authToken)
        } catch (t: Exception) {
            errorHandler.handleError(t)
            null
        }
    }

    suspend fun getProductById(productId: String?): Product? {
        // A null productId short-circuits to null without fetching a token or calling the API.
        return productId?.let {
            try {
                val authToken = tokenProvider.A()
                val locale = LocaleList.getDefault().toLanguageTags()
                productApi.getProductDetails(productId, locale, authToken)
            } catch (t: Exception) {
                errorHandler.handleError(t)
                null
            }
        }
    }

    suspend fun getProductAvailability(
        productId: String,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
    ): ProcessResult {
        return try {
            val authToken = tokenProvider.A()
            val startDate = startDateTime.toLocalDate()
            // withSecond(0) drops the seconds before formatting, e.g. 10:15:42 becomes 10:15:00;
            // the date part is sent separately as a LocalDate.
            val startTime = DateFormatter.formatTime((startDateTime.toLocalTime()).withSecond(0))
            val endDate = endDateTime.toLocalDate()
            val endTime = DateFormatter.formatTime((endDateTime.toLocalTime()).withSecond(0))
            val locale = LocaleList.getDefault().toLanguageTags()

            val product = productApi.getRentalProduct(
                productId, startDate, startTime, endDate, endTime, locale, authToken
            )
            // On this path data is set and error is null; the catch below sets data to null.
            ProcessResult(product, null)
        } catch (t: Exception) {

            return ProcessResult(
                data = null,
                error = when (ServerErrorParser.fromThrowable(t)?.errorCode) {
                    ErrorCode.FROM_TIME_IN_PAST -> R.string.rental_error_no_bookable_cars
                    ErrorCode.FROM_TIME_TOO_EARLY -> R.string.rental_error_invalid_booking_car
                    ErrorCode.FROM_TIME_TOO_LATE -> R.string.rental_error_non_booking_date
                    ErrorCode.TO_TIME_TOO_EARLY -> R.string.rental_error_book_not_available
                    ErrorCode.TO_TIME_TOO_LATE -> R.string.rental_error_date_out_of_range
                    ErrorCode.TO_TIME_BEFORE_FROM_TIME -> R.string.rental_error_stay_duration_exceed
                    else -> {
                        // For any other error the handler is called and the error is left null, so
                        // the caller receives ProcessResult(null, null) and must treat an empty
                        // result as already handled.
                        errorHandler.handleError(t)
                        null
                    }
                }
            )
        }
    }

    /**
     * Works like getProductAvailability but calls getVehicleProduct and maps the same six codes to
     * vehicle_error strings.
     */
    suspend fun getBookableProduct(
        productId: String,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
    ): ProcessResult {

        return try {
            val authToken = tokenProvider.A()
            val startDate = startDateTime.toLocalDate()
            val startTime = startDateTime.toLocalTime()?.withSecond(0)
                ?.run { DateFormatter.formatTime(this) }
            val endDate = endDateTime.toLocalDate()
            val endTime = endDateTime.toLocalTime()?.withSecond(0)
                ?.run { DateFormatter.formatTime(this) }
            val locale = LocaleList.getDefault().toLanguageTags()

            val product = productApi.getVehicleProduct(
                productId, startDate, startTime, endDate, endTime, locale, authToken
            )

            // A response without productReference is treated as a failure with the generic
            // default_error_msg instead of being passed on.
            if (product.productReference == null) {
                ProcessResult(null, R.string.default_error_msg)
            } else {
                ProcessResult(product, null)
            }
        } catch (t: Exception) {

            return ProcessResult(
                data = null,
                error = when (ServerErrorParser.fromThrowable(t)?.errorCode) {
                    // errorHandler is not called for these codes; only the else branch reports the
                    // exception.
                    ErrorCode.FROM_TIME_IN_PAST -> R.string.vehicle_error_no_bookable_cars
                    ErrorCode.FROM_TIME_TOO_EARLY -> R.string.vehicle_error_invalid_booking_car
                    ErrorCode.FROM_TIME_TOO_LATE -> R.string.vehicle_error_non_booking_date
                    ErrorCode.TO_TIME_TOO_EARLY -> R.string.vehicle_error_book_not_available
                    ErrorCode.TO_TIME_TOO_LATE -> R.string.vehicle_error_date_out_of_range
                    ErrorCode.TO_TIME_BEFORE_FROM_TIME -> R.string.vehicle_error_stay_duration_exceed
                    else -> {
                        errorHandler.handleError(t)
                        null
                    }
                }
            )
        }
    }

    /**
     * Unlike the lookups above, errors here never reach errorHandler: the error slot holds
     * whatever ServerErrorParser.fromThrowable returns, which can be null when the exception can't
     * be parsed.
     */
    suspend fun requestPassengersProduct(request: PassengersProductRequest): ProcessResult {

        return try {
            val authToken = tokenProvider.A()
            val locale: String = LocaleList.getDefault().toLanguageTags()
            val product = productApi.createPassengersProduct(request, authToken, locale)
            ProcessResult(product, null)
        } catch (t: Exception) {
            return ProcessResult(null, ServerErrorParser.fromThrowable(t))
        }
    }

    /**
     * Same pattern as requestPassengersProduct; java.lang.Exception is the same type that Kotlin's
     * Exception names, so this catch matches what the other methods catch.
     */
    suspend fun requestRideSharingProduct(request: RideSharingProductRequest): ProcessResult {
        return try {
            val authToken = tokenProvider.A()
            val locale: String = LocaleList.getDefault().toLanguageTags()
            val product = productApi.createRideSharingProduct(request, authToken, locale)
            ProcessResult(product, null)
        } catch (t: java.lang.Exception) {
            // Success and failure both produce a ProcessResult, so the caller tells them apart by
            // which field is non-null.
            ProcessResult(null, ServerErrorParser.fromThrowable(t))
        }
    }

    /**
     * The ride-sharing offers around an origin and a destination ("lat,lng", each with its radius), of the given
     * communities, optionally only the latest matches of the user's search agents, page by page (GET
     * products/rideSharing through [FavoriteLocationFactory]'s paging source, which calls [searchProducts]).
     */
    @Suppress("UNCHECKED_CAST")
    fun getRideSharingOffers(
        oLatLng: String?,
        dLatLng: String?,
        oRadius: Double?,
        dRadius: Double?,
        communityIds: List<String>?,
        latestSearchAgentMatches: Boolean,
    ): Flow<PagingData<Product>> =
        Pager(
            // The page size is the request's pSize (the paging source passes its load size).
            PagingConfig(pageSize = 20),
            pagingSourceFactory = FavoriteLocationFactory(
                this, oLatLng, dLatLng, oRadius, dRadius, communityIds, latestSearchAgentMatches,
            ),
        ).flow as Flow<PagingData<Product>>

    /** One page of ride-sharing offers (GET products/rideSharing): [RideSearchCoroutine] with the token and language. */
    suspend fun searchProducts(
        communityIds: List<String>?,
        oLatLng: String?,
        oRadius: Double?,
        dLatLng: String?,
        dRadius: Double?,
        latestSearchAgentMatches: Boolean,
        page: Int,
        pageSize: Int,
    ): ProductResult =
        RideSearchCoroutine(
            this, communityIds, oLatLng, oRadius, dLatLng, dRadius, latestSearchAgentMatches, page, pageSize,
        ).search()
}

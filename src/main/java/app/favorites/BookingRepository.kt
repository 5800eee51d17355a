/*
 * Exposes booking actions on the rental API as suspend calls that report a Boolean or a nullable
 * result. Most methods build a helper object from this repository and their arguments, run it
 * inside errorHandler.callSafely with a default, and map a null outcome to false.
 * isBookingOperationSuccessful instead calls rentalApi directly under its own try/catch.
 */
package app.favorites

import android.os.LocaleList
import app.auth3.AuthGateway
import app.billing.result.BookingProvider
import app.errors.ErrorHandler
import app.msc.service.BookingVehicleApi
import app.damage.report.DamagePhoto as Photo
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import com.quavatra.biz.api.msc.model.GreenwheelsTorreTixResult
import kotlin.coroutines.cancellation.CancellationException

class BookingRepository(
    val tokenProvider: AuthGateway,
    val rentalApi: BookingVehicleApi,
    private val errorHandler: ErrorHandler,
    val bookingProvider: BookingProvider,
) {
    /** Picks up the vehicle of the booking [authToken] (PUT bookings/{id}/pickupVehicle): true when it was handed over. */
    suspend fun checkAccess(authToken: String): Boolean {
        // The elvis turns a null from callSafely into false, so a Boolean always comes back.
        return errorHandler.callSafely(false) { BookingSubmitLambda(this, authToken)() }
            ?: false
    }

    suspend fun reportDamage(
        authToken: String,
        vehicleId: String,
        damageType: GreenwheelsDamageType,
        photo: Photo,
        description: String?,
    ): Boolean {
        return errorHandler.callSafely(false) {
            TorreTixUpload(
                this,
                vehicleId,
                damageType,
                description,
                photo,
                authToken,
            ).upload() as Boolean
        } ?: false
    }

    suspend fun checkStatus(bookingId: String): Boolean {
        return errorHandler.callSafely(false) {
            ReturnVehicleBlock(this, bookingId)()
        } ?: false
    }

    suspend fun isBookingOperationSuccessful(bookingId: String): Boolean {
        return try {
            // A token is fetched on each call and passed as authorization.
            val token = tokenProvider.callNonCancellable()

            // acceptLanguage carries the default locale list as comma-joined tags, e.g.
            // "en-US,de-DE".
            val response = rentalApi.toggleBookingLock(
                identifier = bookingId,
                excludeBase64Images = false,
                acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                authorization = token,
            )
            // Only an explicit false fails: success being null or true both give true.
            response.success != false
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates rather than being caught below and
            // reported as false.
            throw e
        } catch (e: Exception) {
            // Any other exception, a failing token fetch included, yields false.
            false
        }
    }

    /** The damage reports of the booking [bookingId] (GET bookings/{id}/greenwheelsDamageReports), null on failure. */
    suspend fun errorHandler(bookingId: String): GreenwheelsTorreTixResult? =
        errorHandler.callSafely(null) { LanguageTagTranslator(this, bookingId)() as GreenwheelsTorreTixResult? }
}

package app.favorites

import android.os.LocaleList
import app.ui.model.Photo
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType

class BookingRepository(
    private val tokenProvider: AuthGateway,
    private val rentalApi: BookingVehicleApi,
    private val errorHandler: ErrorHandler,
    private val bookingProvider: BookingProvider,
) {
    suspend fun checkAccess(authToken: String): Boolean {
        return errorHandler.callSafely(false) { bookingProvider.isBookingOperationSuccessful(authToken) }
            ?: false
    }

    suspend fun reportDamage(
        authToken: String,
        vehicleId: String,
        damageType: GreenwheelsDamageType,
        photo: Photo,
        description: String,
    ): Boolean {
        return errorHandler.callSafely(false) {
            bookingProvider.isSafetyAccessAllowed(
                vehicleId,
                damageType,
                description,
                photo,
                authToken,
            )
        } ?: false
    }

    suspend fun checkStatus(bookingId: String): Boolean {
        return errorHandler.callSafely(false) {
            bookingProvider.isPaymentMethodRequired(bookingId)
        } ?: false
    }

    suspend fun isBookingOperationSuccessful(bookingId: String): Boolean {
        return try {
            val token = tokenProvider.callNonCancellable()

            val response = rentalApi.toggleBookingLock(
                bookingId = bookingId,
                keyless = false,
                language = LocaleList.getDefault().toLanguageTags(),
                authorization = token,
            )
            response.success != false
        } catch (e: Exception) {
            false
        }
    }
}

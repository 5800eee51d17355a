/*
 * Unlocks the vehicle for a booking and reports the outcome to the collector as TspResult values.
 * It follows the same steps as vehicleLock: read the auth token and, for the password-free path,
 * the location, then call one of two unlock endpoints. The mapped response is saved to the booking
 * repository before success is checked. An IN_USE rental state gives UnlockSuccessKnown, and any
 * other state, including missing details, gives UnlockSuccessMaybe. Request or parsing exceptions
 * become an OTHER UnlockErrorResult.
 */
package app.asset

import android.os.LocaleList
import app.billing.result.BluetoothErrorType
import app.billing.result.UnlockErrorResult
import app.billing.result.UnlockSuccessKnown
import app.billing.result.UnlockSuccessMaybe
import app.booking9.BookingRepositoryImpl
import app.logging.reportDebug
import com.quavatra.android.fluidhub.data.mapping.BookingMapper
import com.quavatra.biz.api.msc.model.VehicleRentalState
import com.quavatra.biz.api.msc.model.VehicleUnlockRequest
import com.quavatra.biz.api.msc.model.Wgs84Coordinate
import kotlinx.coroutines.flow.FlowCollector

@Suppress("NewApi")
suspend inline fun FlowCollector<TspResult>.vehicleUnlock(
    state: BookingState,
    handleAsPwFree: Boolean,
    token: String
) {
    // Exceptions from this call and the location lookup are not caught here.
    val authToken = state.authGateway.getAuthToken()
    val location = if (handleAsPwFree) state.locationSource.getCurrentLocation() else null
    val result = try {
        if (handleAsPwFree && location == null) {
            emit(UnlockErrorResult(type = BluetoothErrorType.NO_LOCATION))
            // The non-local return ends vehicleUnlock without calling the API.
            return
        }
        val userLanguageTags = LocaleList.getDefault().toLanguageTags()
        // Only the password-free path sends the device position along with the request.
        val gatewayResult = if (!handleAsPwFree) {
            state.vehicleApi.confirmBookingUnlock(
                identifier = token,
                excludeBase64Images = false,
                acceptLanguage = userLanguageTags,
                authorization = authToken
            )

        } else {
            state.vehicleApi.unlockBooking(
                identifier = token,
                excludeBase64Images = false,
                acceptLanguage = userLanguageTags,
                authorization = authToken,
                vehicleUnlockRequest = VehicleUnlockRequest(
                    coordinate = Wgs84Coordinate(location!!.latLng.latitude, location.latLng.longitude)
                )
            )
        }

        // The data is saved even for an unsuccessful response.
        val data = BookingMapper.fromOperationResult(gatewayResult)
        (state.bookingProvider as BookingRepositoryImpl).saveBookingData(data)
        gatewayResult
    } catch (e: Exception) {
        reportDebug(e)
        emit(UnlockErrorResult(type = BluetoothErrorType.OTHER))
        return
    }

    try {
        // A null success is treated as failure.
        if (result.success == true) {
            val vehicleDetails = result.booking.priveRex.vehicleOnDemandDetails

            val tspId = result.booking.tspId

            // A null vehicleDetails compares unequal, so it leads to a maybe success.
            if (vehicleDetails?.rentalState == VehicleRentalState.IN_USE) {
                emit(
                    UnlockSuccessKnown(
                        tspId = tspId,
                    )
                )
            } else {
                emit(
                    UnlockSuccessMaybe(
                        tspId = tspId,
                    )
                )
            }
        } else {
            emit(
                UnlockErrorResult(
                    type = BluetoothErrorType.OTHER,
                    tspId = result.booking.tspId,
                )
            )
        }
    } catch (e: Exception) {
        // An error raised while reading the response has no tspId.
        reportDebug(e)
        emit(UnlockErrorResult(type = BluetoothErrorType.OTHER))
    }
}

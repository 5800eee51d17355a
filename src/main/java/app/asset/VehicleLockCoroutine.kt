/*
 * Locks the vehicle for a booking and reports the outcome to the collector as TspResult values. It
 * reads the auth token and, on the password-free path only, the current location, then calls one
 * of two lock endpoints. The response is mapped and saved to the booking repository before its
 * success flag is checked. A PAUSED rental state gives a known success, any other state a maybe
 * success, and both carry the end-rental flags. Exceptions from the request or from reading the
 * response become an OTHER error.
 */
package app.asset

import android.os.LocaleList
import app.billing.result.BluetoothErrorType
import app.billing.result.TspErrorResult
import app.billing.result.TspSuccessKnown
import app.billing.result.TspSuccessMaybe
import app.booking9.BookingRepositoryImpl
import app.logging.reportDebug
import com.quavatra.android.fluidhub.data.mapping.BookingMapper
import com.quavatra.biz.api.msc.model.VehicleLockRequest
import com.quavatra.biz.api.msc.model.VehicleRentalState
import com.quavatra.biz.api.msc.model.Wgs84Coordinate
import kotlinx.coroutines.flow.FlowCollector

@Suppress("NewApi")
suspend inline fun FlowCollector<TspResult>.vehicleLock(
    state: BookingState,
    handleAsPwFree: Boolean,
    token: String
) {
    // This call and the location lookup sit outside the try, so an exception from either reaches
    // the collector instead of becoming an error result.
    val authToken = state.authGateway.getAuthToken()
    val location = if (handleAsPwFree) state.locationSource.getCurrentLocation() else null
    val result = try {
        // The return leaves vehicleLock itself, because the function is inline, so no request is
        // sent.
        if (handleAsPwFree && location == null) {
            emit(TspErrorResult(type = BluetoothErrorType.NO_LOCATION))
            return
        }
        val userLanguageTags = LocaleList.getDefault().toLanguageTags()
        // Only the password-free path sends the device position along with the request.
        val gatewayResult = if (!handleAsPwFree) {
            state.vehicleApi.confirmBookingLock(
                identifier = token,
                excludeBase64Images = false,
                acceptLanguage = userLanguageTags,
                authorization = authToken
            )
        } else {
            state.vehicleApi.lockBooking(
                identifier = token,
                excludeBase64Images = false,
                acceptLanguage = userLanguageTags,
                authorization = authToken,
                vehicleLockRequest = VehicleLockRequest(
                    coordinate = Wgs84Coordinate(location!!.latLng.latitude, location.latLng.longitude)
                )
            )
        }

        // The booking data is saved whether or not the response reports success.
        val data = BookingMapper.fromOperationResult(gatewayResult)
        (state.bookingProvider as BookingRepositoryImpl).saveBookingData(data)
        // The try expression's value becomes result.
        gatewayResult
    } catch (e: Exception) {
        reportDebug(e)
        emit(TspErrorResult(type = BluetoothErrorType.OTHER))
        return
    }

    try {
        // A null success counts as failure, the same as false.
        if (result.success == true) {
            // If availableOperations or its return entry is missing, both end-rental flags default
            // to false.
            val hasPausedVehicleEndOperation =
                result.booking.priveRex.availableOperations?.`return`?.enabled ?: false

            val returnCoordinateRequired =
                result.booking.priveRex.availableOperations?.`return`
                    ?.coordinateRequired ?: false

            val vehicleDetails = result.booking.priveRex.vehicleOnDemandDetails

            val tspId = result.booking.tspId

            // A null vehicleDetails is not PAUSED, so it leads to a maybe success.
            if (vehicleDetails?.rentalState == VehicleRentalState.PAUSED) {
                emit(
                    TspSuccessKnown(
                        tspId = tspId,
                        endRentalPossible = hasPausedVehicleEndOperation,
                        endRentalCoordinatesRequired = returnCoordinateRequired
                    )
                )
            } else {
                emit(
                    TspSuccessMaybe(
                        tspId = tspId,
                        endRentalPossible = hasPausedVehicleEndOperation,
                        endRentalCoordinatesRequired = returnCoordinateRequired
                    )
                )
            }
        } else {
            // A failed response still reports the booking's tspId.
            emit(
                TspErrorResult(
                    type = BluetoothErrorType.OTHER,
                    tspId = result.booking.tspId
                )
            )
        }
    } catch (e: Exception) {
        // An exception here yields an OTHER error with no tspId.
        reportDebug(e)
        emit(TspErrorResult(type = BluetoothErrorType.OTHER))
    }
}

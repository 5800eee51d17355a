/*
 * Runs a vehicle return for one booking and reports the outcome to a flow collector as a failure
 * or success value. It can use the device's current location, then calls the return endpoint, maps
 * and stores the booking, and checks the server's success flag. After a successful return it saves
 * the operator id and emits the prices and payment summary. Each of the three stages catches its
 * own exceptions and sends them to handleError.
 */
package app.asset

import android.os.LocaleList
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.android.fluidhub.data.mapping.BookingMapper
import com.quavatra.biz.api.msc.model.BookingProcessResult
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.VehicleReturnRequest
import com.quavatra.biz.api.msc.model.Wgs84Coordinate
import kotlinx.coroutines.flow.FlowCollector
import app.logging.reportDebug
import app.billing.result.ErrorResult as ReturnFailure
import app.billing.result.BluetoothErrorType as ReturnFailureReason
import app.billing.result.SuccessResult as ReturnSuccess

final class ReturnBookingSuspendLambda(
    final val repository: VehicleReturnRepository,
    final val useCurrentLocation: Boolean,
    final val bookingId: String,
    final val operatorId: String?
) {

    suspend fun invoke(collector: FlowCollector<Any?>) {
        val session = repository.authGateway.A()
        val state = repository.dispatcher
        var res: BookingProcessResult? = null
        val location = if (useCurrentLocation) repository.repository.getCurrentLocation() else null
        try {
            // When a location was requested but none is available, a NO_LOCATION failure is
            // emitted and no server call is made.
            if (useCurrentLocation && location == null) {
                collector.emit(ReturnFailure(ReturnFailureReason.NO_LOCATION, null))
                return
            }

            // The default locale list is sent as comma-separated language tags, for example
            // "en-US,de-DE".
            val tag = LocaleList.getDefault().toLanguageTags()
            if (!useCurrentLocation) {
                res = state.confirmBookingReturn(bookingId, false, tag, session)
            } else {
                // The location cannot be null here, because the null case has already returned
                // above.
                val coordinate = Wgs84Coordinate(location!!.latLng.latitude, location.latLng.longitude)
                res = state.returnBookingVehicle(bookingId, false, tag, session, VehicleReturnRequest(coordinate))
            }

            // The booking is mapped and saved before the success flag is checked, so it is stored
            // even when res.success is false.
            val booking = BookingMapper.Companion.fromProcessResult(res!!)
            repository.assetStore.saveBooking(booking)
        } catch (t: Exception) {
            handleError(collector, t)
            return
        }

        try {
            // res is non-null here, because any exception in the first stage has already returned.
            if (!res!!.success) {
                collector.emit(ReturnFailure(ReturnFailureReason.OTHER, null))
                return
            }
            // A null operatorId skips the save, and the save only runs after a successful result.
            operatorId?.let { repository.statusStore.save(it) }
        } catch (t: Exception) {
            handleError(collector, t)
            return
        }

        try {
            // Missing cost details or a missing payment summary become empty lists, so the success
            // value always holds two lists.
            val effectiveCostsDetails = res!!.booking.priveRex.effectiveCostsDetails
            collector.emit(
                ReturnSuccess(
                    effectiveCostsDetails?.total?.prices ?: emptyList(),
                    res.paymentSummary ?: emptyList()
                )
            )
        } catch (t: Exception) {
            handleError(collector, t)
        }
    }

    /**
     * Only VEHICLE_OUTSIDE_OPERATING_AREA gets its own failure reason. Any other error code, or an
     * exception the parser yields null for, becomes OTHER.
     */
    suspend fun handleError(collector: FlowCollector<Any?>, t: Exception) {
        reportDebug(t)
        val error = ServerErrorParser.fromThrowable(t)
        if (error != null && error.errorCode == ErrorCode.VEHICLE_OUTSIDE_OPERATING_AREA)
            collector.emit(ReturnFailure(ReturnFailureReason.OUTSIDE_OPERATING_AREA, null))
        else
            collector.emit(ReturnFailure(ReturnFailureReason.OTHER, null))
    }
}

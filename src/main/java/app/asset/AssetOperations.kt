@file:JvmName("AssetOperations")

package app.asset

import app.billing.result.BluetoothStatus
import app.billing.result.RideCardState
import app.billing.result.TspResultState
import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The rental operations the screens start on the asset dependencies (AssetDependencies.unlock / unlockWithData /
 * lock, Java members whose bodies R8 dropped, call these): each is the flow of one of the rental coroutines of this
 * package. With access data the lock is driven over Bluetooth and then confirmed at the backend; without, the backend
 * does it (online).
 */

/** The view model's name for the dependencies (BookingOperationViewModel; ServiceFactory hands AssetDependencies). */
typealias BookingOperationProvider = AssetDependencies

/** Unlocks the booking's vehicle online: RefreshEvent, then the backend's answer (bluetooth2.BookingViewModel). */
@Suppress("UNCHECKED_CAST")
fun unlockFlow(deps: AssetDependencies, bookingId: String, coordinateRequired: Boolean): Flow<RideCardState> =
    flow<TspResult> { vehicleState(deps, bookingId, coordinateRequired) } as Flow<RideCardState>

/**
 * Unlocks the booking's vehicle over Bluetooth with [accessData]: RefreshEvent, the unlock kit's steps, then the
 * backend's confirmation (bluetooth2.BookingViewModel).
 */
@Suppress("UNCHECKED_CAST")
fun unlockWithDataFlow(
    deps: AssetDependencies,
    accessData: DonkeyRepublicAssetAccessData,
    bookingId: String,
    coordinateRequired: Boolean,
): Flow<RideCardState> =
    flow<DsNotification> { endRentalCoroutine(deps, accessData, bookingId, coordinateRequired, this) }
        as Flow<RideCardState>

/**
 * Locks the booking's vehicle: online without [accessData], over Bluetooth with it (then confirmed at the backend);
 * TspResultState.Loading first (booking.operations.BookingOperationViewModel).
 */
@Suppress("UNCHECKED_CAST")
fun lockFlow(
    deps: AssetDependencies,
    bookingId: String,
    coordinateRequired: Boolean,
    accessData: DonkeyRepublicAssetAccessData?,
): Flow<TspResultState> =
    (if (accessData == null) {
        flow(SdkInitCoroutine(deps, bookingId, coordinateRequired))
    } else {
        flow(AssetAccessCoroutine(deps, bookingId, coordinateRequired, accessData))
    }) as Flow<TspResultState>

/**
 * Ends the rental: online without [accessData] (the backend returns the vehicle), over Bluetooth with it (the lock
 * kit locks and the backend then takes the return); BluetoothStatus.Loading first (U8.i, the asset-access view model).
 */
@Suppress("UNCHECKED_CAST")
fun endRentalFlow(
    deps: AssetDependencies,
    assetId: String,
    force: Boolean,
    accessData: DonkeyRepublicAssetAccessData?,
): Flow<BluetoothStatus> =
    (if (accessData == null) {
        flow(FinalizeLockCoroutine(deps, assetId, force))
    } else {
        flow(InitLockCoroutine(deps, assetId, force, accessData))
    }) as Flow<BluetoothStatus>

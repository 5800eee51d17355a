package app.billing.result

import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.flow.Flow

/**
 * The vehicle's Bluetooth lock during a rental (app.asset.DonkeyLockManager, held by AssetDependencies as its
 * statusStore): the lock SDK is set up for the lock given by the access data, then the operation's states flow in.
 */
interface StatusProvider {
    /** Prepares the lock for ending the rental; the flow carries [BluetoothStatus] values. */
    suspend fun requestAccess(accessData: DonkeyRepublicAssetAccessData): Flow<Any?>

    /** Prepares the lock for locking the vehicle; the flow carries [TspResultState] values. */
    suspend fun requestAccessRetry(accessData: DonkeyRepublicAssetAccessData): Flow<Any?>

    /** Prepares the lock for unlocking the vehicle; the flow carries [RideCardState] values. */
    suspend fun requestAccessAlt(accessData: DonkeyRepublicAssetAccessData): Flow<Any?>

    /** Removes the lock [deviceName]'s keys from the lock SDK (after the vehicle was returned). */
    suspend fun finalizeLock(deviceName: String): kotlin.Result<Unit>

    /** Finalizes the lock [deviceName] once its booking was returned (the return flow's name for [finalizeLock]). */
    suspend fun save(deviceName: String): kotlin.Result<Unit> = finalizeLock(deviceName)
}

/** The name DonkeyLockManager gives the interface. */
typealias AssetLockService = StatusProvider

/** Whether a trip can go into the logbook: already there, free, or overlapping a logbook entry in time. */
sealed class LogbookAvailability

object AlreadyAddedResult : LogbookAvailability()

object AvailableResult : LogbookAvailability()

object OverlappingResult : LogbookAvailability()

/*
 * Runs a lock action through the SDK core and turns its callbacks into lock-kit notifications on a
 * producer channel. One handler maps each BLE update type to a step. Another sends FINISHED, or a
 * mapped error, and then closes the channel. Both handlers go to startLockAction before the
 * channel is passed to awaitProducerClose.
 */
package app.asset

import app.ble.BleUpdate
import app.ble.ConnectedUpdate
import app.ble.ConnectingUpdate
import app.ble.FinishingUpdate
import app.ble.HandleReadyUpdate
import app.ble.IdleUpdate
import app.ble.LockActionInvoker
import app.ble.LogLevel
import app.ble.ReadyUpdate
import app.ble.RetryingUpdate
import app.ble.SdkContainer
import app.ble.StoppedUpdate
import app.billing.result.LockKitStep
import app.billing.result.TspErrorResult
import app.billing.result.TspLockKitType
import app.charging.awaitProducerClose
import app.model.AppHelpers
import app.error.mapLockError
import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun lockCoroutine(
    collector: ProducerScope<DsNotification>,
    accessData: DonkeyRepublicAssetAccessData,
    repository: DonkeyLockManager
) {
    val deviceName = accessData.deviceName
    // Uses trySend, which does not suspend, so it can run inside a plain callback. Update types
    // outside these branches send nothing.
    val bleUpdateProgress: (BleUpdate) -> Unit = { update ->
        when {
            update is ConnectingUpdate || update is ConnectedUpdate || update is RetryingUpdate -> {
                collector.trySend(TspLockKitType(LockKitStep.CONNECTING))
            }

            update is IdleUpdate || update is StoppedUpdate || update is ReadyUpdate -> {
                collector.trySend(TspLockKitType(LockKitStep.CONNECTED))
            }

            update is HandleReadyUpdate -> {
                collector.trySend(TspLockKitType(LockKitStep.PUSH_HANDLE_TO_LOCK))
            }

            // Unlike the prepare-end-rental mapper, a finishing update produces no step here.
            update is FinishingUpdate -> {
                // Ignore
            }
        }
    }
    // Handles both outcomes. On success it sends FINISHED. On failure it reports the exception,
    // maps it to a header and message, and sends an error result. Either way it closes the
    // channel, so later trySend calls fail instead of delivering.
    val bleUpdateError: (Result<Unit>) -> Unit = { result ->
        if (result.isSuccess) {
            collector.trySend(TspLockKitType(LockKitStep.FINISHED))
        } else {
            repository.reportError(result.exceptionOrNull())
            val (header, message) = mapLockError(result.exceptionOrNull())
            collector.trySend(TspErrorResult(type = header, message = message))
        }
        collector.close()
    }

    val core2 = SdkContainer.getCore()
    val logLevel = LogLevel.DEBUG
    val logMessage = AppHelpers.concatThree("Performing locking of lock ", deviceName, "...")
    core2.config.log(logLevel, logMessage)
    val bleCallback: (BleUpdate) -> Unit = bleUpdateProgress
    val locks: (Result<Unit>) -> Unit = bleUpdateError
    // The result handler goes in both as the action callback and, through LockActionInvoker, as
    // progressCallback, while the update mapper goes in as customLogic. Locking passes
    // endRentalMessageId 0.
    core2.startLockAction(
        callback = bleUpdateError,
        addHandle = true,
        customerJsBridge = LockActionInvoker(
            core2 = core2,
            assetId = deviceName,
            customLogic = bleCallback,
            progressCallback = locks,
            endRentalMessageId = 0
        )
    )
    // The only close in this function is inside the result handler above.
    awaitProducerClose(collector, onLastValue = {})
}

/*
 * Runs the prepare-end-rental lock action through the SDK core and reports its progress as
 * lock-kit notifications on a producer channel. An update mapper turns each BLE update into a
 * step, including END_RENTAL_FINISHING for finishing updates. A result handler sends FINISHED or a
 * mapped ErrorResult and closes the channel. Both are handed to startLockAction before the channel
 * goes to awaitProducerClose.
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
import app.billing.result.ErrorResult
import app.billing.result.LockKitStep
import app.billing.result.LockKitType
import app.charging.awaitProducerClose
import app.model.AppHelpers
import app.error.mapLockError
import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun prepareEndRental(
    collector: ProducerScope<DsNotification>,
    accessData: DonkeyRepublicAssetAccessData,
    repository: DonkeyLockManager
) {
    val deviceName = accessData.deviceName
    // Sends through trySend because this runs as a non-suspending callback. Update types outside
    // the listed branches produce no notification.
    val bleUpdateProgress: (BleUpdate) -> Unit = { update ->
        when {
            update is ConnectingUpdate || update is ConnectedUpdate || update is RetryingUpdate -> {
                collector.trySend(LockKitType(LockKitStep.CONNECTING))
            }

            update is IdleUpdate || update is StoppedUpdate || update is ReadyUpdate -> {
                collector.trySend(LockKitType(LockKitStep.CONNECTED))
            }

            update is HandleReadyUpdate -> {
                collector.trySend(LockKitType(LockKitStep.PUSH_HANDLE_TO_LOCK))
            }

            // Among the three lock actions, only this flow emits a distinct step for finishing
            // updates.
            update is FinishingUpdate -> {
                collector.trySend(LockKitType(LockKitStep.END_RENTAL_FINISHING))
            }
        }
    }
    // On success it sends FINISHED. On failure it first reports the exception to the repository,
    // then sends an ErrorResult built from the header and message returned by mapLockError. The
    // channel is closed in both cases, so anything sent afterwards is dropped.
    val bleUpdateError: (Result<Unit>) -> Unit = { result ->
        if (result.isSuccess) {
            collector.trySend(LockKitType(LockKitStep.FINISHED))
        } else {
            repository.reportError(result.exceptionOrNull())
            val (header, message) = mapLockError(result.exceptionOrNull())
            collector.trySend(ErrorResult(type = header, message = message))
        }
        collector.close()
    }

    val core2 = SdkContainer.getCore()
    val logLevel = LogLevel.DEBUG
    val logMessage = AppHelpers.concatThree(
        "Performing prepare end rental for lock ",
        deviceName,
        "..."
    )
    core2.config.log(logLevel, logMessage)
    val bleCallback: (BleUpdate) -> Unit = bleUpdateProgress
    val locks: (Result<Unit>) -> Unit = bleUpdateError
    // The update mapper goes to LockActionInvoker as customLogic, and the result handler goes both
    // as callback and as progressCallback. This flow passes endRentalMessageId 1.
    core2.startLockAction(
        callback = bleUpdateError,
        addHandle = true,
        customerJsBridge = LockActionInvoker(
            core2 = core2,
            assetId = deviceName,
            customLogic = bleCallback,
            progressCallback = locks,
            endRentalMessageId = 1
        )
    )
    // Apart from the result handler, nothing in this function closes the channel.
    awaitProducerClose(collector, onLastValue = {})
}

/*
 * Runs an unlock action through the SDK core and reports its progress as LockKitStatus
 * notifications on a producer channel. The update mapper uses only two steps, CONNECTING and
 * CONNECTED. The result handler sends FINISHED or a TspErrorState and then closes the channel.
 * Both handlers go to startLockAction before the channel is passed to awaitProducerClose.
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
import app.billing.result.LockKitStatus
import app.billing.result.LockKitStep
import app.billing.result.TspErrorState
import app.charging.awaitProducerClose
import app.model.AppHelpers
import app.error.mapLockError
import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun unlockCoroutine(
    collector: ProducerScope<DsNotification>,
    accessData: DonkeyRepublicAssetAccessData,
    repository: DonkeyLockManager
) {
    val deviceName = accessData.deviceName
    // Unlike the lock and prepare flows, handle-ready and finishing updates map to CONNECTED here,
    // so no PUSH_HANDLE_TO_LOCK step is ever sent. Any other update type sends nothing.
    val bleUpdateProgress: (BleUpdate) -> Unit = { update ->
        when {
            update is ConnectingUpdate || update is RetryingUpdate || update is ConnectedUpdate -> {
                collector.trySend(LockKitStatus(LockKitStep.CONNECTING))
            }

            update is IdleUpdate || update is StoppedUpdate || update is ReadyUpdate || update is HandleReadyUpdate || update is FinishingUpdate -> {
                collector.trySend(LockKitStatus(LockKitStep.CONNECTED))
            }
        }
    }
    // On failure the exception is reported before mapLockError turns it into the error's header
    // and message. Closing the channel after either outcome makes later trySend calls fail.
    val bleUpdateError: (Result<Unit>) -> Unit = { result ->
        if (result.isSuccess) {
            collector.trySend(LockKitStatus(LockKitStep.FINISHED))
        } else {
            repository.reportError(result.exceptionOrNull())
            val (header, message) = mapLockError(result.exceptionOrNull())
            collector.trySend(TspErrorState(type = header, message = message))
        }
        collector.close()
    }

    val core2 = SdkContainer.getCore()
    val logLevel = LogLevel.DEBUG
    val logMessage = AppHelpers.concatThree("Performing unlocking of lock ", deviceName, "...")
    core2.config.log(logLevel, logMessage)
    val bleCallback: (BleUpdate) -> Unit = bleUpdateProgress
    val locks: (Result<Unit>) -> Unit = bleUpdateError
    // Handler wiring matches the other two flows: the result handler goes in twice and the update
    // mapper goes in as customLogic. This flow passes endRentalMessageId 2.
    core2.startLockAction(
        callback = bleUpdateError,
        addHandle = true,
        customerJsBridge = LockActionInvoker(
            core2 = core2,
            assetId = deviceName,
            customLogic = bleCallback,
            progressCallback = locks,
            endRentalMessageId = 2
        )
    )
    // The result handler above is the only place in this function that closes the channel.
    awaitProducerClose(collector, onLastValue = {})
}

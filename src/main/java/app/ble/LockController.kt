/*
 * Manages one Bluetooth session at a time for lock operations. scanAndConnect reuses activeSession
 * when it belongs to the requested device; otherwise it disposes that session and restarts the
 * scan pipeline. lock checks the key entry and test mode before calling scanAndConnect.
 * completeWithResult delivers a result but keeps the session open with result-free callbacks, so a
 * later scanAndConnect for the same device can reuse it.
 */
package app.ble

import connect.ConnectCallback
import errors.NoDeviceFoundError
import handlers.ConnectedHandler
import relay.StatusRelay
import results.SdkUnavailable
import status.ScanStatus
import status.ScanStopped

/**
 * Orchestrates BLE lock and unlock operations for a single device.
 */
internal class LockController(
    val scanner: BleManager,
    val eKeys: EkeyPositionUpdater,
    time: PurchaseFlowCoroutine,
    val device: BluetoothDevice2,
    locations: LocationRequester,
    val providers: SdkHolder,
    environment: DeviceDetector
) {

    /**
     * Reused only when its deviceName matches the request; otherwise scanAndConnect disposes and
     * clears it.
     */
    var activeSession: BleConnection? = null

    val gson = lazy(GsonFactory)

    init {
        LinkedHashMap<String, Any?>()
    }

    /**
     * Evaluated once at construction; either DeviceDetector flag enables test mode.
     */
    val isTestMode: Boolean = DeviceDetector.isEmulator.value || DeviceDetector.isEmulated.value

    fun scanAndConnect(
        deviceName: String,
        onStatus: (Any?) -> Unit,
        onFailure: (Result<Any?>) -> Unit,
        onConnected: (BleConnection) -> Unit
    ) {
        // Check if we have a fresh connection that can be reused.
        val cached = activeSession
            ?.takeIf { it.deviceName == deviceName }
            ?.also { session ->
                session.failureCallback = SessionCallback(onFailure, this, deviceName)
                // Both callbacks are rebound to the new onFailure, so errors on the reused session
                // reach the current caller.
                session.suddenDisconnectCallback = SessionCallback(deviceName, this, onFailure)
            }

        if (cached != null) {
            // A reused session skips scanning entirely: onStatus gets ScanStatus and onConnected
            // runs at once with the cached session.
            onStatus(ScanStatus)
            onConnected(cached)
            return
        }

        // The old session is disposed and cleared before a new scan, even when it belongs to
        // another device.
        activeSession?.apply { disposables.dispose() }
        activeSession = null

        onStatus(ScanStopped)

        // The pipeline gets the same kinds of failure and disconnect callbacks that a reused
        // session is given above.
        scanner.restartScan(
            ScanPipelineStarter(
                scanner,
                ConnectCallback(this, 7),
                LockName(deviceName),
                ConnectCallback(onStatus, 8),
                StatusRelay(3, onStatus),
                ConnectedHandler(this, deviceName, onStatus, onFailure, onConnected),
                SessionCallback(onFailure, this, deviceName),
                SessionCallback(deviceName, this, onFailure)
            )
        )
    }

    // Swaps the session callbacks for ones without a result handler, then delivers the result.
    fun completeWithResult(onResult: (Result<Any?>) -> Unit, result: Result<Any?>, lockName: String) {
        // Rebinding with null handlers means a later failure or disconnect on the kept session no
        // longer reaches this onResult.
        activeSession?.apply {
            failureCallback = SessionCallback(null, this@LockController, lockName)
            suddenDisconnectCallback = SessionCallback(lockName, this@LockController, null)
        }
        onResult(result)
    }

    fun isDeviceAvailable(deviceName: String): Boolean {
        // True when no entry is stored or its index is past the last command; for example,
        // commands "a-b" with index 2 give true. Callers treat true as NoDeviceFoundError.
        return eKeys.store.getKeys(deviceName)?.isFinalEntry ?: true
    }

    fun lock(
        deviceName: String,
        onStatus: (Any?) -> Unit,
        onResult: (Result<Any?>) -> Unit
    ) {
        // The key check comes before test mode, so a missing entry fails even in test mode.
        if (isDeviceAvailable(deviceName)) {
            return completeWithResult(onResult, Result.failure(NoDeviceFoundError), deviceName)
        }

        if (isTestMode) {
            return completeWithResult(onResult, Result.success(SdkUnavailable()), deviceName)
        }

        // onResult also serves as the failure callback, so scan and connection errors arrive there
        // too.
        scanAndConnect(
            deviceName = deviceName,
            onStatus = onStatus,
            onFailure = onResult,
            onConnected = LockDeviceAction(this, deviceName, onStatus, onResult, 2)
        )
    }
}

/*
 * Runs one of three lock flows against the handler's controller, chosen by mode. Mode 0 hands
 * straight to controller.lock. Mode 1 and every other mode first fail with NoDeviceFoundError when
 * isDeviceAvailable is true, and return a fixed success value in test mode. Mode 1 then locks with
 * a LockDeviceAction as its result step. The other modes also require a cellular or Wi-Fi network
 * when the stored entry carries initialKeys, and then scan and connect. Results reach the state
 * and action callbacks through LockActionCallback wrappers.
 */
package app.ble

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import errors.NetworkUnavailable
import errors.NoDeviceFoundError
import fallback.MockResult
import payload.ErrorPayload

internal class LockActionInvoker(
    private val handler: LockActionHandler,
    private val deviceKey: String,
    private val state: (Any?) -> Unit,
    private val action: (Result<Any?>) -> Unit,
    private val mode: Int
) : () -> Unit {

    override operator fun invoke() {
        when (mode) {
            0 -> {
                // With no controller nothing happens and neither callback is invoked.
                val controller = handler.controller
                if (controller != null) {
                    val statusCallback = LockActionCallback(handler, "Locking", state, 6)
                    // lock itself checks the key entry and test mode, so mode 0 needs no checks
                    // here.
                    controller.lock(deviceKey, statusCallback, LockActionCallback(handler, deviceKey, action, 2))
                }
            }
            1 -> {
                val controller = handler.controller
                if (controller != null) {
                    val statusCallback = LockActionCallback(handler, "Preparing end rental", state, 6)
                    val resultCallback = LockActionCallback(handler, deviceKey, action, 3)
                    // True means no usable key entry, so the flow ends before any Bluetooth work.
                    if (controller.isDeviceAvailable(deviceKey)) {
                        controller.completeWithResult(resultCallback, Result.failure(NoDeviceFoundError), deviceKey)
                    } else if (controller.isTestMode) {
                        controller.completeWithResult(resultCallback, Result.success(MockResult(16)), deviceKey)
                    } else {
                        // The same statusCallback is the status sink of lock and is passed into
                        // LockDeviceAction, so both stages report through it.
                        controller.lock(
                            deviceKey,
                            statusCallback,
                            LockDeviceAction(statusCallback, controller, resultCallback, deviceKey)
                        )
                    }
                }
            }
            else -> {
                val controller = handler.controller
                if (controller != null) {
                    val statusCallback = LockActionCallback(handler, state, deviceKey)
                    val resultCallback = LockActionCallback(handler, deviceKey, action, 5)
                    if (controller.isDeviceAvailable(deviceKey)) {
                        controller.completeWithResult(resultCallback, Result.failure(NoDeviceFoundError), deviceKey)
                    } else {
                        var networkState: NetworkState? = null
                        // Keys that still have to be fetched need a network connection.
                        if (controller.eKeys.store.getKeys(deviceKey)?.initialKeys != null) {
                            val context = controller.device.context
                            // The as? cast means a missing service leaves networkState null
                            // instead of throwing.
                            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                            if (manager != null) {
                                val activeNetwork = manager.activeNetwork
                                if (activeNetwork != null) {
                                    val capabilities = manager.getNetworkCapabilities(activeNetwork)
                                    if (capabilities != null) {
                                        // Cellular is checked before Wi-Fi, so a network with both
                                        // counts as CELLULAR; one with neither, such as Ethernet
                                        // only, leaves the state null.
                                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                            networkState = Connected(NetworkType.CELLULAR)
                                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                            networkState = Connected(NetworkType.WIFI)
                                        }
                                    }
                                }
                            }
                            // A null state is treated as Disconnected, so lacking a cellular or
                            // Wi-Fi transport ends with NetworkUnavailable.
                            if ((networkState ?: Disconnected) !is Connected) {
                                controller.completeWithResult(resultCallback, Result.failure(NetworkUnavailable), deviceKey)
                                // Returning here skips the test-mode and scan steps, so the
                                // failure is the only result delivered.
                                return
                            }
                        }
                        // Test mode is checked only after the network check, so step 0 needs a
                        // connection even in test mode.
                        if (controller.isTestMode) {
                            controller.completeWithResult(resultCallback, Result.success(ErrorPayload(16)), deviceKey)
                        } else {
                            // scanAndConnect reuses the cached session when it already belongs to
                            // deviceKey.
                            controller.scanAndConnect(
                                deviceKey,
                                statusCallback,
                                resultCallback,
                                LockDeviceAction(controller, deviceKey, statusCallback, resultCallback, 1)
                            )
                        }
                    }
                }
            }
        }
    }
}

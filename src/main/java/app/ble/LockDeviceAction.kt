/*
 * Runs one step of a lock operation as a single-argument function whose behaviour is picked by
 * kind. Kind 0 takes a connection Result: on success it reports CONNECTING, attaches listeners to
 * the controller's current lock manager if that manager's device name matches, and subscribes to a
 * connect stream; a failure, or no matching manager, is delivered to onResult as a failed Result.
 * Every other kind takes a lock manager, looks up the device's stored access key and code, and
 * subscribes to a session stream built on the manager's connection. Each subscription is added to
 * that manager's disposables.
 */
package app.ble

import actions.ErrorForwarder
import actions.ManagerAction
import completion.CompletionHandler
import errors.LockUnavailableException
import io.reactivex.internal.functions.Functions
import integration.IntegrationState
import notifiers.StatusNotifier
import operations.SessionOpener
import relays.StatusRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import sessions.SessionStarter
import streams.EachHook
import streams.TerminationHook

@Suppress("UNCHECKED_CAST")
internal class LockDeviceAction : (Any?) -> Unit {
    /**
     * Selects the branch in invoke: 0 connects, 1 starts a session, and any other value opens a
     * session with a follow-up step.
     */
    private val kind: Int
    private val lockController: LockController
    private val deviceName: String
    private val onStateChange: Function1<Any?, Any?>
    private val onResult: Function1<Any?, Any?>

    /**
     * Fixes kind at 0. Both callbacks are cast to plain functions so that both constructors fill
     * the same field types.
     */
    constructor(
        onStateChange: StatusCallback,
        lockController: LockController,
        onResult: StatusCallback,
        deviceName: String,
    ) {
        kind = 0
        this.onStateChange = onStateChange as Function1<Any?, Any?>
        this.lockController = lockController
        this.onResult = onResult as Function1<Any?, Any?>
        this.deviceName = deviceName
    }

    /**
     * For kind 1, both onStateChange and onResult must really be StatusCallbacks, because invoke
     * casts them back. For the default branch, only onStateChange must be one.
     */
    constructor(
        lockController: LockController,
        deviceName: String,
        onStateChange: kotlin.jvm.internal.Lambda<*>,
        onResult: Function1<*, *>,
        kind: Int,
    ) {
        this.kind = kind
        this.lockController = lockController
        this.deviceName = deviceName
        this.onStateChange = onStateChange as Function1<Any?, Any?>
        this.onResult = onResult as Function1<Any?, Any?>
    }

    override fun invoke(o: Any?) {
        when (kind) {
            // Connection result: hook the matching lock manager up and start connecting.
            0 -> {
                val result = o as Result<*>
                val name = deviceName
                val resultCallback = onResult
                val controller = lockController
                if (result.isSuccess) {
                    onStateChange.invoke(IntegrationState.CONNECTING)
                    var manager: LockManager? = controller.lockManager
                    var available: LockManager? = null
                    if (manager != null) {
                        // A manager bound to another device is treated as absent, so the call ends
                        // in the LockUnavailableException failure below.
                        if (manager.deviceName != name) {
                            manager = null
                        }
                        if (manager != null) {
                            // The state and event listeners are separate LockEventForwarder
                            // instances built by different constructors from the same callback,
                            // controller and name.
                            manager.stateListener = LockEventForwarder(resultCallback, controller, name)
                            manager.eventListener = LockEventForwarder(name, controller, resultCallback)
                            available = manager
                        }
                    }
                    if (available != null) {
                        val timer = controller.timer
                        timer.startedAt = System.currentTimeMillis()
                        val forwarder = ResultForwarder(0, name, resultCallback as StatusCallback, controller)
                        // Assumes that every manager reaching this point is a BleLockManager; any
                        // other type throws ClassCastException.
                        val bleManager = available as BleLockManager
                        val connection = bleManager.connection
                        val action = ManagerAction(bleManager)
                        // Int.MAX_VALUE removes the limit on how many inner streams flatMap runs
                        // at once. observeOn then moves downstream handling onto the scheduler
                        // that AndroidSchedulers supplies.
                        val stream = connection.flatMap(ConnectionStep(1, bleManager, action), Int.MAX_VALUE)
                            .observeOn(AndroidSchedulers.get())
                        val hook = com.ixsafen.android.sdk.capture.ui.camera.liveness.f_2(22, forwarder, bleManager)
                        // Only the first hook does anything here; the other two slots get RxJava's
                        // empty consumer and empty action.
                        val withHooks = EachHook(stream, hook, Functions.emptyConsumer, Functions.emptyAction)
                        val cleanup = CleanupAction(bleManager, 0)
                        // The resulting subscription goes into bleManager.disposables, the same
                        // collection that every branch uses.
                        BleUtils.addTo(
                            BleUtils.subscribeSafely(TerminationHook(withHooks, cleanup, 2), ErrorForwarder(4, forwarder)),
                            bleManager.disposables
                        )
                    }
                    // Reached both when the controller has no manager and when its manager belongs
                    // to a different device.
                    if (available == null) {
                        controller.deliverResult(
                            resultCallback,
                            Result.failure(LockUnavailableException("No LockManager available for the given device")),
                            name
                        )
                    }
                }
                // Only a failed Result carries an exception, so this delivery and the success path
                // above never both run for one Result.
                val error = result.exceptionOrNull()
                if (error != null) {
                    controller.deliverResult(resultCallback, Result.failure(error), name)
                }
            }
            // Starts a session on the given lock manager.
            1 -> {
                val manager = o as LockManager
                val controller = lockController
                val name = deviceName
                // The registry is searched by name twice. A missing entry gives a null access key
                // but an empty-string access code.
                val stored = controller.lockRegistry.store.findByName(name)
                val accessKey = stored?.accessKey
                val accessCode = controller.lockRegistry.store.findByName(name)?.accessCode ?: ""
                val statusCallback = onStateChange as StatusCallback
                val notifier = StatusNotifier(2, statusCallback)
                val statusHandler = DeviceStatusHandler(1, name, statusCallback, controller)
                val forwarder = ResultForwarder(1, name, onResult as StatusCallback, controller)
                val bleManager = manager as BleLockManager
                val connection = bleManager.connection
                // Unlike the default branch, this stream has one step after connecting, and its
                // item hook goes to a ResultForwarder rather than a completion handler.
                val starter = SessionStarter(notifier, bleManager, accessKey, accessCode, statusHandler, 13)
                val stream = connection.flatMap(ConnectionStep(1, bleManager, starter), Int.MAX_VALUE)
                    .observeOn(AndroidSchedulers.get())
                val hook = com.ixsafen.android.sdk.capture.ui.camera.util.b_2(5, forwarder)
                val withHooks = EachHook(stream, hook, Functions.emptyConsumer, Functions.emptyAction)
                // Two TerminationHooks wrap the stream, each with its own CleanupAction. The
                // subscription then uses an ErrorHandler rather than an ErrorForwarder.
                val withCleanup = TerminationHook(withHooks, CleanupAction(bleManager, 3), 2)
                BleUtils.addTo(
                    BleUtils.subscribeSafely(
                        TerminationHook(withCleanup, CleanupAction(bleManager, 4), 2),
                        ErrorHandler(bleManager, 1)
                    ),
                    bleManager.disposables
                )
            }
            // Opens a session on the given lock manager and runs the follow-up step.
            else -> {
                // Any kind other than 0 or 1 lands here, so this branch also serves as the
                // default.
                val manager = o as LockManager
                val controller = lockController
                val name = deviceName
                val stored = controller.lockRegistry.store.findByName(name)
                val accessKey = stored?.accessKey
                val accessCode = controller.lockRegistry.store.findByName(name)?.accessCode ?: ""
                val statusCallback = onStateChange as StatusCallback
                val notifier = StatusNotifier(1, statusCallback)
                val statusHandler = DeviceStatusHandler(0, name, statusCallback, controller)
                val relay = StatusRelay(4, statusCallback)
                // onResult is passed without a cast, so in this branch it need not be a
                // StatusCallback.
                val completion = CompletionHandler(19, controller, name, onResult)
                val bleManager = manager as BleLockManager
                val connection = bleManager.connection
                val opener = SessionOpener(notifier, bleManager, accessKey, accessCode, statusHandler)
                // FollowUpStep is applied to each item that the opening step emits, reusing the
                // same access key, code and status handler.
                val stream = connection.flatMap(ConnectionStep(1, bleManager, opener), Int.MAX_VALUE)
                    .flatMap(FollowUpStep(bleManager, accessKey, accessCode, statusHandler), Int.MAX_VALUE)
                    .observeOn(AndroidSchedulers.get())
                // The item hook receives both the status relay and the completion handler.
                val hook = com.ixsafen.android.sdk.capture.ui.camera.liveness.f_2(21, relay, completion)
                val withHooks = EachHook(stream, hook, Functions.emptyConsumer, Functions.emptyAction)
                val withCleanup = TerminationHook(withHooks, CleanupAction(bleManager, 1), 2)
                BleUtils.addTo(
                    BleUtils.subscribeSafely(
                        TerminationHook(withCleanup, CleanupAction(bleManager, 2), 2),
                        ErrorHandler(bleManager, 0)
                    ),
                    bleManager.disposables
                )
            }
        }
    }
}

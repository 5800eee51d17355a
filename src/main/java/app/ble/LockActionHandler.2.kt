/*
 * Callback adapter for lock operations, with its behaviour chosen by kind. The Result kinds log
 * the result under an action label and the device name through SdkTokenCheck.logResult, then pass
 * it to deliverResult with the wrapped callback. The lock, end-rental and unlock kinds also launch
 * a LockEventTask on BackgroundTasks when the operation succeeded. Kind 4 takes streamed
 * LockUpdate values and hands each one to a kind 6 handler for logging and forwarding. It then
 * queues an unlock event when the update is Unlocked.
 */
package app.ble

import kotlin.Unit
import kotlin.jvm.functions.Function1
import listeners.UpdateListener
import updates.LockUpdate
import updates.Unlocked

class LockActionHandler(
    val owner: SdkTokenCheck,
    val deviceName: String,
    val callback: Function1<Any?, Unit>,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The secondary constructor always uses kind 4, so the listener gets each LockUpdate; its
     * parameter order differs from that of the primary constructor.
     */
    constructor(owner: SdkTokenCheck, listener: UpdateListener, deviceName: String) : this(owner, deviceName, listener, 4)

    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val result = p1 as Result<*>
                SdkTokenCheck.logResult(owner, result, "Finalizing", deviceName)
                SdkTokenCheck.deliverResult(owner, callback, result)
            }
            1 -> {
                val result = p1 as Result<*>
                SdkTokenCheck.logResult(owner, result, "Initializing", deviceName)
                SdkTokenCheck.deliverResult(owner, callback, result)
            }
            2 -> {
                val result = p1 as Result<*>
                val event = LockEvent.LOCK
                // The event is launched only on success and only when the owner has an
                // eventReporter; the reporter itself is not passed to the task.
                val reporter = if (result.isFailure) null else owner.eventReporter
                if (reporter != null) {
                    BackgroundTasks.instance.launch(LockEventTask(owner, event, deviceName, null))
                }
                SdkTokenCheck.logResult(owner, result, "Locking", deviceName)
                SdkTokenCheck.deliverResult(owner, callback, result)
            }
            3 -> {
                val result = p1 as Result<*>
                val event = LockEvent.END_RENTAL
                val reporter = if (result.isFailure) null else owner.eventReporter
                if (reporter != null) {
                    BackgroundTasks.instance.launch(LockEventTask(owner, event, deviceName, null))
                }
                SdkTokenCheck.logResult(owner, result, "Preparing end rental", deviceName)
                SdkTokenCheck.deliverResult(owner, callback, result)
            }
            4 -> {
                val update = p1 as LockUpdate
                LockActionHandler(owner, "Unlocking", callback, 6).invoke(update)
                // The update is forwarded before the unlock event is queued, and the event fires
                // only when the update equals the Unlocked object.
                if (update == Unlocked) {
                    BackgroundTasks.instance.launch(LockEventTask(owner, LockEvent.UNLOCK, deviceName, null))
                }
            }
            5 -> {
                val result = p1 as Result<*>
                if (!result.isFailure) {
                    val updater = owner.positionUpdater
                    // Report the unlock only when a stored key with a command exists.
                    val hasCommand: Boolean? = if (updater == null) {
                        null
                    } else {
                        // findKey returns null when no row matches and throws when more than one
                        // matches, so a repeated lockName ends this call before logging and
                        // delivery.
                        val key = updater.cache.findKey(deviceName)
                        key?.command != null
                    }
                    if (TokenSingle.isTrue(hasCommand)) {
                        BackgroundTasks.instance.launch(LockEventTask(owner, LockEvent.UNLOCK, deviceName, null))
                    }
                }
                SdkTokenCheck.logResult(owner, result, "Unlocking", deviceName)
                SdkTokenCheck.deliverResult(owner, callback, result)
            }
            else -> {
                // Covers kind 6 and any kind not listed above: it logs the update label at DEBUG
                // through the owner's config and passes the update to the callback without
                // wrapping it in a Result.
                val update = p1 as LockUpdate
                owner.config.log(LogLevel.DEBUG, "Update on $deviceName: ${update.label}")
                callback.invoke(update)
            }
        }
    }
}

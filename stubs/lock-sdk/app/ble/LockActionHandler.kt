// Stand-in for the Bluetooth lock SDK (stubs/lock-sdk), which is vendor code that can't be had: the SDK core that the
// app's lock coroutines (app/asset) get from SdkContainer.getCore() and start lock actions with (config.log,
// startLockAction). It keeps the SDK session and the locks' eKeys, and runs a lock action against the simulated lock
// of stubs.lockdevice: search and connect, write the eKey (first use) and the next one-time command, then open the
// lock, or wait for its handle to be pushed closed (lock, end of rental).
package app.ble

import command.error.LockCommandError
import command.error.UnlockCommandError
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.Result
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import stubs.lockdevice.LockDevices
import stubs.lockdevice.SimulatedLock

class LockActionHandler internal constructor(@JvmField val config: LockKitConfig) {

    /** Runs the SDK's server calls and lock actions; results come back on its threads. */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var server: SdkServer? = null

    @Volatile
    private var session: SdkSession? = null

    /** The eKey and commands of each initialized lock, by lock name. */
    private val keys = ConcurrentHashMap<String, StoredKeys>()

    /** The running lock action, if it was started as the active one. */
    @Volatile
    private var activeJob: CompletableJob? = null

    /**
     * Starts a lock action: [customerJsBridge] (a LockActionInvoker) runs it and reports its result itself. [callback]
     * gets the failure when the action can't start: the SDK is not signed in, or another active action still runs.
     * With [addHandle] the action becomes the active one until it completes.
     */
    fun startLockAction(callback: (Result<Unit>) -> Unit, addHandle: Boolean, customerJsBridge: () -> Unit) {
        val current = session
        if (current == null) {
            config.log(LogLevel.ERROR, "SDK Token is missing. Did you forget to call SdkContainer.initSDK?")
            callback(Result.failure(IllegalStateException("SDK Token is missing")))
            return
        }
        if (activeJob?.isCompleted == false) {
            config.log(LogLevel.ERROR, "Ongoing lock action takes place. Finish that one before you start a new lock action!")
            callback(Result.failure(IllegalStateException("Ongoing lock action")))
            return
        }
        if (addHandle) {
            activeJob = Job()
        }
        customerJsBridge()
        // The session is renewed beside the action, which needs no server.
        if (current.isExpired) {
            scope.launch { server?.let { signIn(it, current.apiToken) } }
        }
    }

    internal suspend fun signIn(server: SdkServer, apiToken: String): Result<Unit> {
        this.server = server
        return server.signIn(apiToken).map { session = it }
    }

    internal fun storeKeys(name: String, key: String, commands: String): Result<Unit> {
        if (session == null) {
            return Result.failure(IllegalStateException("SDK Token is missing: initialize the SDK before the lock $name"))
        }
        if (!isHex(key) || commands.split("-").any { !isHex(it) }) {
            return Result.failure(IllegalArgumentException("The eKey of the lock $name is not valid"))
        }
        keys[name] = StoredKeys(key, commands)
        return Result.success(Unit)
    }

    internal fun dropKeys(name: String): Result<Unit> {
        keys.remove(name)
        LockDevices.lock(name).disconnect()
        return Result.success(Unit)
    }

    /** Runs [action] on the lock [deviceName], reporting its steps to [onUpdate] and its outcome to [onResult]. */
    internal fun perform(deviceName: String, action: RentalAction, onUpdate: (BleUpdate) -> Unit, onResult: (Result<Unit>) -> Unit) {
        scope.launch {
            val result = try {
                runAction(deviceName, action, onUpdate)
            } catch (e: Exception) {
                Result.failure(e)
            }
            logLockResult(result, label(action), deviceName)
            if (result.isSuccess) {
                val current = session
                val server = server
                if (current != null && server != null) {
                    server.track(current, action).exceptionOrNull()?.let {
                        config.log(LogLevel.DEBUG, "Event ${action.wireName} not tracked: ${it.message}")
                    }
                }
            }
            // The action is over before the result is handed on, so the result's receiver may start the next one.
            activeJob?.complete()
            onResult(result)
        }
    }

    private fun runAction(deviceName: String, action: RentalAction, onUpdate: (BleUpdate) -> Unit): Result<Unit> {
        val stored = keys[deviceName]
        val entry = stored?.entry(deviceName)
        if (stored == null || entry == null || entry.isFinalEntry) {
            return Result.failure(NoSuchElementException("No eKey for the lock $deviceName: initialize the lock first"))
        }
        onUpdate(ConnectingUpdate)
        var lock = connect(deviceName)
        if (lock == null) {
            onUpdate(RetryingUpdate)
            lock = connect(deviceName)
        }
        if (lock == null) {
            return Result.failure(IOException("The lock $deviceName was not found nearby"))
        }
        try {
            onUpdate(ConnectedUpdate)
            entry.initialKeys?.let { lock.writeKey(hexToBytes(it)) }
            onUpdate(IdleUpdate)
            // A command is good for one action: the next action takes the next one, whether the lock took it or not.
            stored.position++
            if (!lock.writeCommand(hexToBytes(entry.command))) {
                return Result.failure(commandError(action, IllegalStateException("The lock $deviceName refused the command")))
            }
            onUpdate(ReadyUpdate)
            val done = when (action) {
                RentalAction.UNLOCK -> lock.open().also { if (it) onUpdate(StoppedUpdate) }
                RentalAction.LOCK -> {
                    onUpdate(HandleReadyUpdate)
                    lock.pushHandle()
                }
                RentalAction.END_RENTAL -> {
                    onUpdate(HandleReadyUpdate)
                    lock.pushHandle().also { if (it) onUpdate(FinishingUpdate) }
                }
            }
            return if (done) {
                Result.success(Unit)
            } else {
                Result.failure(commandError(action, IOException("The lock $deviceName lost the connection")))
            }
        } finally {
            lock.disconnect()
        }
    }

    private fun connect(deviceName: String): SimulatedLock? = LockDevices.find(deviceName)?.takeIf { it.connect() }

    private fun commandError(action: RentalAction, cause: Throwable): Exception =
        if (action == RentalAction.UNLOCK) UnlockCommandError(cause) else LockCommandError(cause)

    private fun label(action: RentalAction): String = when (action) {
        RentalAction.UNLOCK -> "Unlocking"
        RentalAction.LOCK -> "Locking"
        RentalAction.END_RENTAL -> "Preparing end rental"
    }

    internal fun logLockResult(result: Result<Unit>, action: String, lockName: String) {
        val error = result.exceptionOrNull()
        if (error == null) {
            config.log(LogLevel.INFO, "$action for lock $lockName completed")
        } else {
            config.log(LogLevel.ERROR, "$action failed for lock $lockName: ${error.message}")
        }
    }

    /** A lock's eKey and its one-time commands; [position] is the next command's index. */
    private class StoredKeys(val key: String, val commands: String) {
        @Volatile
        var position = 0

        fun entry(name: String) = DeviceEKeys(position, name, key, commands)
    }

    private companion object {
        fun isHex(text: String): Boolean = text.isNotEmpty() && text.length % 2 == 0 && text.all { it in '0'..'9' || it.lowercaseChar() in 'a'..'f' }

        fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}

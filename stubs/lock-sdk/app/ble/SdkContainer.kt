// Stand-in for the Bluetooth lock SDK (stubs/lock-sdk), which is vendor code that can't be had: the SDK's entry point
// with the members app/asset/DonkeyLockManager.kt and the lock coroutines call (config, initSDK, initLock,
// finalizeLock, getCore). Sign-in goes to the SDK server of the backend stand-in; locks are the simulated ones of
// stubs.lockdevice.
package app.ble

import android.content.Context
import kotlin.Result
import kotlinx.coroutines.launch

object SdkContainer {

    /** The SDK's settings: the app sets the environment; the SDK logs from INFO up. */
    @JvmStatic
    val config = LockKitConfig(Environment2.TEST, LogLevel.INFO)

    private val handler: LockActionHandler by lazy { LockActionHandler(config) }

    /** The SDK core that runs lock actions. */
    @JvmStatic
    fun getCore(): LockActionHandler = handler

    /**
     * Signs the SDK in at its server with the app's [apiToken]; [callback] gets the outcome. The SDK's server is the
     * one of the backend the app is configured for (SdkServer.configuredBaseUrl), whatever the environment. The
     * stand-in keeps its session and keys in memory, so it stores nothing through [context].
     */
    @Suppress("UNUSED_PARAMETER")
    fun initSDK(context: Context, apiToken: String, callback: (Result<Unit>) -> Unit) {
        handler.config.log(LogLevel.DEBUG, "Initializing SDK (${config.environment})")
        handler.scope.launch {
            val result = handler.signIn(SdkServer(SdkServer.configuredBaseUrl()), apiToken)
            result.exceptionOrNull()?.let { handler.config.log(LogLevel.ERROR, "SDK failed to initialize: ${it.message}") }
            if (result.isSuccess) handler.config.log(LogLevel.INFO, "SDK initialized successfully")
            callback(result)
        }
    }

    /** Keeps the eKey [key] and the one-time [commands] (hex, separated by '-') of the lock [name] for its actions. */
    fun initLock(name: String, key: String, commands: String, callback: (Result<Unit>) -> Unit) {
        val result = handler.storeKeys(name, key, commands)
        handler.logLockResult(result, "Initializing", name)
        callback(result)
    }

    /** Forgets the keys of the lock [deviceName] (the rental is over) and drops its connection. */
    fun finalizeLock(deviceName: String, callback: (Result<Unit>) -> Unit) {
        val result = handler.dropKeys(deviceName)
        handler.logLockResult(result, "Finalizing", deviceName)
        callback(result)
    }
}

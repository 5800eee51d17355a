package app.bluetooth.connection

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.util.Log
import app.favorites.FetchLocksContinuation
import app.favorites.LockApiContext
import app.ui.model.BluetoothDeviceMetadata
import app.ui.model.NearbyDevice
import com.quavatra.biz.api.msc.model.Lock
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The community locks nearby: a Bluetooth LE scan for devices whose advertised name starts with the lock prefix,
 * each with its backend lock (looked up by the serial number in its name) when asked to. [devices] holds them by
 * advertised name; a device not seen for more than 10 seconds drops out, except the one in use ([consume]).
 */
class ConnectionState(
    private val context: Context,
    private val apiContext: LockApiContext,
) {
    /** The nearby locks by advertised name. */
    val devices = MutableStateFlow<Map<String, NearbyDevice>>(emptyMap())

    /** The advertised name of the lock a command is running on; it stays in [devices] while it is set. */
    @Volatile
    var consume: String? = null

    /** The scan. */
    var connectJob: Job? = null

    /** The removal of locks that are out of range. */
    var statusJob: Job? = null

    // When each advertised name was last seen.
    private val lastSeen = ConcurrentHashMap<String, Instant>()

    /**
     * (Re)starts the scan in [scope]: locks of the community [communityId]; with [prefetch], a lock enters [devices]
     * with its backend lock (and not at all when the backend doesn't give it), else with its name and address only.
     */
    fun connectToDevice(communityId: String?, prefetch: Boolean, scope: CoroutineScope) {
        connectJob?.cancel()
        statusJob?.cancel()
        lastSeen.clear()
        devices.value = emptyMap()
        connectJob = scope.launch {
            scanResults().collect { result -> onScanResult(result, communityId, prefetch) }
        }
        statusJob = scope.launch { removeStale(this) }
    }

    private suspend fun onScanResult(result: ScanResult, communityId: String?, prefetch: Boolean) {
        val name = result.scanRecord?.deviceName ?: return
        if (!name.startsWith(LOCK_NAME_PREFIX)) return
        val alreadySeen = lastSeen.containsKey(name)
        // Refreshed on every sighting so that the lock stays; only the first sighting goes on.
        lastSeen[name] = Instant.now()
        if (alreadySeen) return
        val address = result.device.address
        if (!prefetch) {
            release(name, null, address)
            return
        }
        val serialNumber = name.substringAfter(LOCK_NAME_PREFIX, name)
        // Not given by the backend: the name stays marked as seen, so it is not asked for again while in range.
        val lock = apiContext.errorHandler.callSafely(null) {
            FetchLocksContinuation(apiContext, null, communityId, listOf(serialNumber), 0, 1)()
        }?.firstOrNull() ?: return
        release(name, lock, address)
    }

    private fun release(name: String, lock: Lock?, address: String) {
        devices.update { it + (name to NearbyDevice(lock, BluetoothDeviceMetadata(name, address))) }
    }

    private suspend fun removeStale(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(1000L)
            val now = Instant.now()
            val staleNames = lastSeen.entries
                .filter { it.key != consume && !it.value.plusSeconds(10).isAfter(now) }
                .map { it.key }
                .toSet()
            devices.update { current -> current.filterKeys { it !in staleNames } }
            staleNames.forEach { lastSeen.remove(it) }
        }
    }

    private fun scanResults(): Flow<ScanResult> = callbackFlow {
        val scanner = context.getSystemService(BluetoothManager::class.java)?.adapter?.bluetoothLeScanner
        if (scanner == null) {
            // Bluetooth is off or missing: nothing to scan.
            close()
            return@callbackFlow
        }
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                trySend(result)
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                results.forEach { trySend(it) }
            }

            override fun onScanFailed(errorCode: Int) {
                Log.w(TAG, "lock scan failed: $errorCode")
                close()
            }
        }
        scanner.startScan(null, ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), callback)
        awaitClose { scanner.stopScan(callback) }
    }.buffer(Channel.UNLIMITED)

    private companion object {
        const val TAG = "ConnectionState"
        const val LOCK_NAME_PREFIX = "PKES01"
    }
}

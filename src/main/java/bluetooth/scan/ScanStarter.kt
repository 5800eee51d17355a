/*
 * Runs a Bluetooth LE scan whose results go into a producer scope. start first launches a child
 * coroutine that collects a key flow. When the settings ask for bonded devices, it then sends each
 * bonded device that passes the filters as a result with no scan record. Next it turns each filter
 * spec into a platform ScanFilter, builds ScanSettings from the config and starts the scan with a
 * callback bound to this scope. Finally it suspends until the channel closes, then stops the scan.
 */
package bluetooth.scan

import callback.ScanCallbackImpl
import compat.ScanFilterCompat
import app.adapter.MultiTypeHandler
import app.clock.LiteRuntimeException
import app.booking.detail.PipelineStep
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.os.Build
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import target.BluetoothDeviceTarget
import target.ScanTarget
import scan.ScanFilterSpec
import scan.ScanResult
import scan.ScanSettingsConfig
import keys.KeyHolder

/**
 * Sends [ScanResult] objects into the receiving producer scope.
 *
 * Scanning starts on the [start] call.
 */
internal class ScanStarter(
    private val settings: ScanSettingsConfig,
    private val bluetoothHandle: MultiTypeHandler,
    private val filters: List<ScanFilterSpec>
) {
    @SuppressLint("MissingPermission")
    suspend fun ProducerScope<ScanResult>.start() {
        launch {
            KeyHolder.keys.flow.collect(PipelineStep(12, bluetoothHandle, filters, this@start))
            // Reaching this line means the flow completed. The throw fails this child coroutine
            // and, through structured concurrency, the producer scope that owns the scan.
            throw LiteRuntimeException(12)
        }
        if (settings.includeBonded) {
            val bondedDevices = (bluetoothHandle.owner as BluetoothAdapter).bondedDevices
            val targets = ArrayList<ScanTarget>(bondedDevices.size)
            val it = bondedDevices.iterator()
            while (it.hasNext()) {
                targets.add(BluetoothDeviceTarget(it.next()))
            }
            val matching = ArrayList<ScanTarget>()
            for (candidate in targets) {
                val target = candidate
                if (MultiTypeHandler.matchesFilters(target, filters)) {
                    matching.add(target)
                }
            }
            for (target in matching) {
                // trySend does not suspend; if the channel is full or closed, that bonded result
                // is dropped.
                trySend(ScanResult(target, null))
            }
        }
        // The same callback instance is needed later by stopScan, so it is kept in a local.
        val cb = ScanCallbackImpl(this, 1)
        val scanFilters = ArrayList<ScanFilter>(filters.size)
        for (spec in filters) {
            val scanFilter = ScanFilter.Builder()
            spec.deviceName?.let { scanFilter.setDeviceName(it) }
            spec.deviceAddress?.let { scanFilter.setDeviceAddress(it) }
            // Manufacturer data is applied only on API 33 and above, so on older devices this
            // filter matches without that constraint.
            if (Build.VERSION.SDK_INT >= 33) {
                spec.manufacturerData?.let { ScanFilterCompat.applyManufacturerData(scanFilter, it.data) }
            }
            spec.serviceUuids?.let { serviceUuids ->
                val mask = serviceUuids.mask
                // With a mask, only the masked bits of the service UUID must match; without one,
                // the UUID must match exactly.
                if (mask != null) {
                    scanFilter.setServiceUuid(serviceUuids.uuid, mask)
                } else {
                    scanFilter.setServiceUuid(serviceUuids.uuid)
                }
            }
            scanFilters.add(scanFilter.build())
        }
        val scanSettings = ScanSettings.Builder()
            .setCallbackType(settings.callbackType.value())
            .apply { settings.matchMode?.run { setMatchMode(value()) } }
            .apply { settings.numOfMatches?.run { setNumOfMatches(value()) } }
            .setLegacy(settings.legacy)
            .apply { settings.phy?.run { setPhy(value()) } }
            .setReportDelay(settings.reportDelay)
            .setScanMode(settings.scanMode.value())
            .build()
        (bluetoothHandle.delegate as BluetoothLeScanner).startScan(scanFilters, scanSettings, cb)
        // awaitClose keeps the scope alive until the consumer cancels or the channel closes, and
        // only then stops the platform scan.
        awaitClose { (bluetoothHandle.delegate as BluetoothLeScanner).stopScan(cb) }
    }
}

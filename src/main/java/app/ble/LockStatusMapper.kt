/*
 * Mapper with three behaviours chosen by kind. Kind 0 takes a Connection and builds one source for
 * the control characteristic, started with an empty byte array, and one for the notify
 * characteristic. It merges the two through a combiner built from a listener bound to the
 * connection and the owner. Kind 1 applies an optional function to a LockConnection. Any other
 * kind maps a LockStatus through a switch table, either starting a BLE scan or failing with the
 * manager's error.
 */
package app.ble

import ble.CharacteristicFinder
import ble.Connection
import ble.ConnectionStep
import bluetooth.LockStatus
import composite.CompositeSource
import functional.Mapper
import kotlin.jvm.functions.Function1
import rx.Source
import rx.Stream
import com.polidea.rxandroidble2.scan.ScanSettings
import com.polidea.rxandroidble2.scan.ScanFilter
import single.SingleLink
import streamops.CallableStream
import tasks.DeferredCall

class LockStatusMapper(
    val owner: Any?,
    val kind: Int,
) : Mapper<Any, Any> {
    override fun apply(p1: Any): Any {
        when (kind) {
            0 -> {
                val connection = p1 as Connection
                val lockConnection = owner as BleLockConnection

                val controlUuid = BleLockConnection.controlCharacteristic
                val controlServices = connection.loadServices()
                val controlFound = SingleLink(controlServices, CharacteristicFinder(controlUuid, 1), 0)
                val controlReady = SingleLink(controlFound, ConnectionStep(connection, 5), 0)
                val controlSource = CompositeSource(controlReady, ByteArray(0), 3)

                val notifyUuid = BleLockConnection.notifyCharacteristic
                val notifyServices = connection.loadServices()
                val notifyFound = SingleLink(notifyServices, CharacteristicFinder(notifyUuid, 1), 0)
                val notifyReady = SingleLink(notifyFound, ConnectionStep(connection, 5), 0)

                val listener = com.ixsafen.android.sdk.capture.ui.camera.liveness.f_2(23, connection, lockConnection)
                val combiner = ConnectionStep(listener, 16)

                val sources = arrayOf<Source>(controlSource, notifyReady)
                return CompositeSource(4, sources, combiner)
            }
            1 -> {
                val lock = p1 as LockConnection
                // The owner may be null, or its function may return null; in both cases the result
                // is a single of the unchanged lock.
                val function = owner as Function1<Any?, Any?>?
                val stream = function?.invoke(lock) as Stream?

                return stream ?: TokenSingle.of(lock)
            }
            else -> {
                val state = p1 as LockStatus
                val manager = owner as LockManager

                // SwitchMap.lockStatus gives a case number for each LockStatus ordinal; only case
                // 1 starts a scan, and every other value becomes a failed stream.
                val result = when (SwitchMap.lockStatus[state.ordinal]) {
                    1 -> {
                        val settings = ScanSettings(2, 0L, 1, 3, true)
                        val filters = arrayOf<ScanFilter>()
                        val client = manager.client
                        // The scan uses an empty filter array and is wrapped in a DeferredCall on
                        // the manager's client before being exposed as a CallableStream.
                        val scan = DeferredCall(2, client, settings, filters)
                        CallableStream(scan, 0)
                    }
                    else -> Stream.failed(manager.errorFor(state, null))
                }

                return result
            }
        }
    }
}

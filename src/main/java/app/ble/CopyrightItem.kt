/*
 * Mapper whose behaviour depends on kind. Kind 0 turns an error into a copy of the owner
 * LockConnection that carries the protocol's current sensor state. Any other kind takes a
 * LockConnection and builds nested stages: it looks up the key characteristic, runs a connection
 * step, then protocol mapping, an action hook and re-attachment of the lock. The chain is combined
 * with ThreadPicker's default scheduler and finished with a LockStatusMapper around the controller
 * function.
 */
package app.ble

import ble.CharacteristicFinder
import ble.ConnectionStep
import chaining.ChainedStream
import composite.CompositeSource
import functional.Mapper
import kotlin.jvm.functions.Function1
import single.SingleHook
import single.SingleLink
import threads.ThreadPicker

class CopyrightItem(
    val kind: Int,
    val owner: Any?,
    val controller: Any?,
) : Mapper<Any, Any> {
    override fun apply(p1: Any): Any {
        when (kind) {
            0 -> {
                val error = p1 as Throwable
                val lock = owner as LockConnection
                val protocol: LockProtocol = controller as BleLockConnection

                // The incoming throwable is never inspected; only sensor is replaced, so
                // connection, battery and swRevision are taken from the owner lock unchanged.
                val r = lock.copy(sensor = protocol.sensorState)

                return r
            }
            else -> {
                val lock = p1 as LockConnection
                val protocol = owner as LockProtocol
                val bleConnection = protocol as BleLockConnection

                val connection = lock.connection
                val services = connection.loadServices()
                // Each SingleLink or SingleHook takes the previous stage as its source, so the
                // stages nest in the order they are written here.
                val found = SingleLink(services, CharacteristicFinder(bleConnection.keyCharacteristic, 1), 0)

                val ready = SingleLink(found, ConnectionStep(connection, 5), 0)
                val mapped = SingleLink(ready, ProtocolMapping(protocol, 1), 1)
                val hooked = SingleHook(mapped, ProtocolAction(protocol, 1), 2)
                val withLock = SingleLink(hooked, ConnectionMapping(lock, 0), 1)
                val scheduled = CompositeSource(withLock, ThreadPicker.defaultScheduler(), 2)

                // The controller must be a Function1; LockStatusMapper kind 1 calls it on the
                // LockConnection and returns a single of the lock when there is no function or it
                // returns null.
                val r = ChainedStream(1, scheduled, LockStatusMapper(controller as Function1<*, *>, 1))

                return r
            }
        }
    }
}

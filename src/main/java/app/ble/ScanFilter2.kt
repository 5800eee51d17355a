package app.ble

import blefailures.BleException
import command.error.CommandError
import errors.ResponseTimeoutError
import errors.StateTimeoutError
import functional.Mapper
import java.util.concurrent.TimeoutException
import rx.Stream
import streamops.EmptyStream

class ScanFilter2(
    val owner: BleLockConnection,
    val kind: Int,
) : Mapper<Any, Any> {
    /**
     * Each kind turns one error type into an empty stream after reporting it; any other throwable
     * passes on as a failed stream.
     */
    override fun apply(p1: Any): Any {
        when (kind) {
            0 -> {
                val throwable = p1 as Throwable
                // Kinds 0, 2 and every other unlisted kind handle BleException identically.
                return if (throwable is BleException) {
                    val message = throwable.message
                    owner.handleBleError(message)
                    EmptyStream.INSTANCE
                } else {
                    Stream.failed(throwable)
                }
            }
            1 -> {
                val throwable = p1 as Throwable
                return if (throwable is TimeoutException) {
                    val protocol: LockProtocol = owner
                    // Sensor state 8 reports a state timeout; any other state reports a response
                    // timeout.
                    protocol.reportError(if (protocol.sensorState == 8) StateTimeoutError else ResponseTimeoutError)
                    EmptyStream.INSTANCE
                } else {
                    Stream.failed(throwable)
                }
            }
            2 -> {
                val throwable = p1 as Throwable
                return if (throwable is BleException) {
                    val message = throwable.message
                    owner.handleBleError(message)
                    EmptyStream.INSTANCE
                } else {
                    Stream.failed(throwable)
                }
            }
            3 -> {
                val throwable = p1 as Throwable
                return if (throwable is TimeoutException) {
                    // Kind 3 reports any timeout as CommandError, whatever the sensor state.
                    owner.reportError(CommandError)
                    EmptyStream.INSTANCE
                } else {
                    Stream.failed(throwable)
                }
            }
            else -> {
                val throwable = p1 as Throwable
                return if (throwable is BleException) {
                    val message = throwable.message
                    owner.handleBleError(message)
                    EmptyStream.INSTANCE
                } else {
                    Stream.failed(throwable)
                }
            }
        }
    }
}

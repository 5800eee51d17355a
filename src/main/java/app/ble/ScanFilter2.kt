/*
 * Error-recovery mapper for a BleLockConnection's streams. Each kind takes a Throwable and either
 * handles it, returning RxJava's empty Observable that completes without emitting, or passes it on
 * as a failed stream. Kinds 0 and 2 and any kind not listed handle BleException by passing its
 * message to handleBleError. Kind 1 handles TimeoutException by reporting a state or response
 * timeout, and kind 3 reports CommandError on a timeout.
 */
package app.ble

import com.polidea.rxandroidble2.exceptions.BleException
import command.error.CommandError
import errors.ResponseTimeoutError
import errors.StateTimeoutError
import functional.Mapper
import java.util.concurrent.TimeoutException
import rx.Stream
import io.reactivex.internal.operators.observable.ObservableEmpty

class ScanFilter2(
    val owner: BleLockConnection,
    val kind: Int,
) : Mapper<Any, Any> {
    override fun apply(p1: Any): Any {
        when (kind) {
            0 -> {
                val throwable = p1 as Throwable
                return if (throwable is BleException) {
                    // Throwable.message is nullable, so handleBleError may receive null.
                    val message = throwable.message
                    owner.handleBleError(message)
                    ObservableEmpty.INSTANCE
                } else {
                    // Errors of any other type come back as a failed stream, so they keep moving
                    // downstream instead of being swallowed.
                    Stream.failed(throwable)
                }
            }
            1 -> {
                val throwable = p1 as Throwable
                return if (throwable is TimeoutException) {
                    val protocol: LockProtocol = owner
                    // The error is chosen from the sensor state at the time of the timeout: 8
                    // selects StateTimeoutError and any other value selects ResponseTimeoutError.
                    protocol.reportError(if (protocol.sensorState == 8) StateTimeoutError else ResponseTimeoutError)
                    ObservableEmpty.INSTANCE
                } else {
                    Stream.failed(throwable)
                }
            }
            2 -> {
                val throwable = p1 as Throwable
                return if (throwable is BleException) {
                    val message = throwable.message
                    owner.handleBleError(message)
                    ObservableEmpty.INSTANCE
                } else {
                    Stream.failed(throwable)
                }
            }
            3 -> {
                val throwable = p1 as Throwable
                // Only TimeoutException is absorbed here, and CommandError is reported the same
                // way whatever the timeout's details.
                return if (throwable is TimeoutException) {
                    owner.reportError(CommandError)
                    ObservableEmpty.INSTANCE
                } else {
                    Stream.failed(throwable)
                }
            }
            else -> {
                val throwable = p1 as Throwable
                return if (throwable is BleException) {
                    val message = throwable.message
                    owner.handleBleError(message)
                    ObservableEmpty.INSTANCE
                } else {
                    Stream.failed(throwable)
                }
            }
        }
    }
}

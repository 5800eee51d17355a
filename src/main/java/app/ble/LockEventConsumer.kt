/*
 * One Rx consumer whose kind sets its action on a BleConnection: 0 stores a sensor value, 1 stores
 * it only when it is 0, 1, 8 or 9, 2 reports a DISCONNECTED state, and any other kind handles a
 * Throwable.
 */
package app.ble

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeoutException

internal class LockEventConsumer(private val connection: BleConnection, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                connection.sensorStatus = value as Int
            }
            1 -> {
                val nativeSensor = value as Int
                // A value such as 5 throws Fail, which ends the stream with an error instead of
                // storing it.
                if (nativeSensor !in intArrayOf(0, 1, 8, 9)) {
                    throw Fail("Unrecognized sensor status has been read from the lock. Value of the sensor = $nativeSensor")
                }
                connection.sensorStatus = nativeSensor
            }
            2 -> {
                if (value == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                    connection.notifySuddenDisconnect(null)
                }
            }
            else -> {
                val error = value as Throwable
                // A timeout disposes the subscriptions before reporting TIMEOUT, so a later
                // notifySuddenDisconnect finds them disposed and stays silent; other errors report
                // a disconnect with their message.
                if (error is TimeoutException) {
                    connection.disposables.dispose()
                    connection.notifyFailure(CommandError.TIMEOUT)
                } else {
                    connection.notifySuddenDisconnect(error.message)
                }
            }
        }
    }
}

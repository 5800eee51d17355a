/*
 * Turns a sensor value into a LockStatus for this lock through LockConnection.withSensor.
 */
package app.ble

import io.reactivex.functions.Function

internal class SensorStatusMapper(private val lock: LockConnection) : Function<Int, LockStatus> {
    override fun apply(sensor: Int): LockStatus {
        return LockConnection.withSensor(lock, sensor)
    }
}

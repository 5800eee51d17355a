/*
 * Turns rotation-vector sensor events into an azimuth in whole degrees and writes it to the
 * provider's channel. register must run first: it stores the provider and looks up the default
 * rotation-vector sensor, and events arriving before it are dropped. Each event's rotation matrix
 * is reduced to the angle of its first column's first two entries. That angle is mapped into the
 * range 0 to 360, and non-finite results are reported and replaced by 0.
 */
package sensor.rotation

import app.favorites.RequestChannelHolder
import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.atan2
import kotlin.math.roundToInt
import app.logging.ExceptionReporter
import app.logging.LogLevel

class RotationSensorListener : SensorEventListener {

    var rotationProvider: RequestChannelHolder? = null
    var sensorManager: SensorManager? = null
    var rotationSensor: Sensor? = null

    fun register(activity: Activity, rotationProvider: RequestChannelHolder) {
        this.rotationProvider = rotationProvider
        this.sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // getDefaultSensor returns null on a device with no rotation-vector sensor.
        this.rotationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor?.type != Sensor.TYPE_ROTATION_VECTOR) {
            return
        }
        val provider = rotationProvider ?: return
        // A NaN or infinite component would carry into the matrix and the angle, so such events
        // are dropped.
        if (event.values.any { it.isInfinite() || it.isNaN() }) {
            return
        }
        val sensorValues = event.values
        val matrix = FloatArray(9)
        SensorManager.getRotationMatrixFromVector(matrix, sensorValues)
        // Transform the x axis (1, 0, 0) with the rows of the rotation matrix.
        val x = matrix[2] * 0f + (matrix[1] * 0f + matrix[0] * 1f)
        val y = matrix[5] * 0f + (matrix[4] * 0f + matrix[3] * 1f)
        // scaledZ is multiplied by 0, so for finite entries it is 0 and drops out below.
        val scaledZ = (matrix[8] * 0f + (matrix[7] * 0f + matrix[6] * 1f)) * 0f
        // Project the transformed axis onto the screen plane and take the angle
        // between its x and y components.
        val crossZ = (x * 0f - y * 0f) * 0f
        // With crossZ and scaledZ at 0, projectedX reduces to x and projectedY to y.
        val projectedX = crossZ - (scaledZ - x * 1f) * 1f
        val projectedY = (y * 1f - scaledZ) * 1f - crossZ
        // This is atan2(projectedY, projectedX), a value from -π to π radians.
        val azimuthRadians = atan2(
            1f * projectedY - projectedX * 0f,
            0f * projectedY + 1f * projectedX,
        )
        var azimuthDegrees = Math.toDegrees(azimuthRadians.toDouble()).toFloat()
        // Example: -90° becomes 90°, +90° becomes 270°, and 0° becomes 360°.
        if (azimuthDegrees < 0) {
            azimuthDegrees = Math.abs(azimuthDegrees)
        } else {
            azimuthDegrees = 360 - azimuthDegrees
        }
        if (azimuthDegrees.isInfinite() || azimuthDegrees.isNaN()) {
            ExceptionReporter.report(
                IllegalArgumentException("calculateAzimuthDegrees returned $azimuthDegrees for sensorValues ${sensorValues.toList()}"),
                LogLevel.DEBUG,
            )
            azimuthDegrees = 0f
        }
        // Rounding can give 360, for example from 359.6.
        val roundedAzimuth = azimuthDegrees.roundToInt()
        provider.channel.value = roundedAzimuth
    }

}

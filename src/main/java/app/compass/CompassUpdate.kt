/*
 * Pairs a device location with an optional rotation value.
 */
package app.compass

import app.model.DeviceLocation

data class CompassUpdate(
    val deviceLocation: DeviceLocation,
    val deviceRotation: Int?
)

package app.error

import app.model.DeviceLocation

/**
 * The device's last known location: set by app.favorites.LocationProvider each time it gets a fix, read by the map
 * and booking screens for distances; null until the first fix.
 */
@Volatile
var sharedStore: DeviceLocation? = null

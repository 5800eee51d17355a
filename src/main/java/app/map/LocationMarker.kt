/*
 * Descriptor for one location marker; its hash feeds MapMarkerData.cacheKey.
 */
package app.map

import app.startup.ScreenComposables

data class LocationMarker(val locationId: String?) : ScreenComposables()

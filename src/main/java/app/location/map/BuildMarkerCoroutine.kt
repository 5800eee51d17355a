/*
 * Builds the app bar data for one location and emits it on the mapper's contentCallbackFlowList.
 * It gathers the distance from the device, the location group name, the provider icon and the
 * parking availability, then emits them together with the location's coordinate as a geo point. A
 * null location emits nothing.
 */
package app.location.map

import app.conversion.toGeoPoint
import app.distance.coordinatePosition
import app.distance.devicePosition
import app.distance.formatDistance
import app.geo.LocationDetailsAppBarData
import com.quavatra.biz.api.msc.model.Location

class BuildMarkerCoroutine(
    private val `this$0`: LocationMarkerMapper,
    private val `$it`: Location?
) {
    suspend operator fun invoke() {
        val location = `$it`
        if (null != location) {
            val deviceLocation = `this$0`.deviceLocationProvider.getLocation()
            // With no device location, formatDistance still runs and gets null as its first
            // position.
            val fUser = formatDistance(deviceLocation?.let { devicePosition(it) }, coordinatePosition(location.coordinate))
            val locationGroup = `this$0`.tspProvider.getLocationGroup(location.locationGroupId, location.tspId)
            val locationName = location.name
            val groupName = locationGroup?.name
            val value = `this$0`.bitmapProvider.loadIcon(location.tspId)
            val availabilityProbability = location.parking?.availabilityProbability

            val latLng = toGeoPoint(location.coordinate)
            val detailsAppBarData = LocationDetailsAppBarData(locationName, groupName, value, availabilityProbability, fUser, latLng)
            `this$0`.contentCallbackFlowList.emit(detailsAppBarData)
        }
    }
}

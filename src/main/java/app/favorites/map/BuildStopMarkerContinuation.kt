/*
 * Shows a marker icon for a chosen location and publishes its details. The icon comes from the
 * given journey request, or else from a marker built from the location request. The code then
 * works out the distance from the device's last location and looks up the location group and icon.
 * It publishes an app bar model through selectedLocationState and stores a filled LocationDetails
 * in LocationDetailsStore.
 */
package app.favorites.map

import app.geo.LocationDetailRequest
import app.geo.LocationDetailsAppBarData
import app.journey.JourneyRequest
import app.model.LatLng2
import app.location3.LocationDetails
import app.location.details.LocationDetailsStore
import app.location.LocationId
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

class BuildStopMarkerContinuation internal constructor(
    private val request: JourneyRequest?,
    private val presenter: MapViewModel,
    private val locationRequest: LocationDetailRequest,
    private val coordinate: LatLng2?,
) {
    suspend operator fun invoke() {
        // A supplied journey request takes precedence. If buildMarker returns null, no icon is
        // loaded, but the steps below still run.
        if (request != null) {
            presenter.loadLocationIcon(request)
        } else {
            val marker = buildMarker(locationRequest, presenter.bitmaps)
            if (marker != null) {
                val e = JourneyRequest.defaults.loadBitmap(marker)
                presenter.loadLocationIcon(e)
            }
        }
        
        val lastLoc = presenter.deviceLocationProvider.getLastLocationIfGranted()?.toLocationWithAltitude()
        val targetLoc = coordinate?.toNormalizedCoordinate()?.toLocation()
        // Distance stays null when no coordinate is given. lastLoc may itself be null, and
        // formatDistance is still called on it.
        val distance = if (targetLoc != null) lastLoc.formatDistance(targetLoc) else null
        
        val meta = locationRequest.metadata
        
        val group = presenter.tspProvider.getLocationGroup(meta.locationGroupId, meta.tspId)
        presenter.currentSearch = locationRequest.locationId
        val groupName = group?.name
        val icon = presenter.bitmaps.loadIcon(meta.tspId)
        
        val appBarData = LocationDetailsAppBarData(
            title = meta.name,
            subtitle = groupName,
            categoryIcon = icon,
            parkingAvailabilityProbability = meta.parkingAvailabilityProbability,
            distance = distance,
            coordinate = coordinate
        )
        
        // Observers of selectedLocationState get the id, search session and app bar in one
        // assignment.
        presenter.selectedLocationState.value = LocationId(
            id = locationRequest.locationId,
            searchSessionId = locationRequest.searchSessionId,
            appBar = appBarData
        )
        
        val details = LocationDetails()
        details.name = locationRequest.locationId
        val mLat = meta.latitude
        val mLng = meta.longitude
        // The coordinate is set only when both latitude and longitude are present; otherwise it is
        // left untouched.
        if (mLat != null && mLng != null) {
            details.coordinate = NormalizedWgs84Coordinate(mLat, mLng)
        }
        details.city = meta.name
        details.street = meta.pinUrl
        details.country = null
        details.tags = null
        details.zone = meta.tspId
        details.group = group
        if (group != null) {
            // timeZone is assigned only when a location group was found.
            details.timeZone = group.id
        }
        LocationDetailsStore.details = details
    }
}

package app.location.map

import app.conversion.toGeoPoint
import app.journey.JourneyRequest
import app.map.camera.CenterUpdate
import com.quavatra.biz.api.msc.model.Location
import com.google.android.gms.common.api.internal.updateActiveState

class LoadLocationDetailCoroutine(
    private val `this$0`: LocationMarkerMapper,
    private val `$location`: Location?
) {
    suspend operator fun invoke() {
        // Build the map marker for the location first
        val location = `$location` ?: return
        val marker = `this$0`.toMapMarker(location, null, true) ?: return

        // load the corresponding marker's icon
        val markers = listOf(JourneyRequest.loadBitmap(marker))
        // Centres on the marker at zoom 16.0.
        val cameraUpdate = CenterUpdate(toGeoPoint(marker.coordinate), 16.0f)

        // show marker on the map
        val viewState = `this$0`.viewState
        // Markers and camera update are written together in one assignment.
        viewState.value = updateActiveState(viewState.value) { it.copy(markers = markers, cameraUpdate = cameraUpdate) }
    }
}

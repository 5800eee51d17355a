package app.trip2

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.booking3.toGeoPoint
import app.cache.IconCache
import app.map5.TripMapFragment
import app.map5.loadEndpointMarkers
import app.map5.mapConfigFor
import app.trip.points.buildTripPoints
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Trip
import kotlinx.coroutines.launch
import map.TripMapConfig

/**
 * The route detail's map of [trip]: the trip map (TripMapFragment with the trip map's configuration), drawn as the
 * legacy trip screen draws it (fitMapToTrip): the camera over the trip's bounding box, then each trip point's markers
 * and the leg that ends there. The trip map's configuration draws footpaths, so a walk is the walking path between its
 * ends (GET footpath, TripPolylineLoader), or its leg's own line where that is too long for a footpath.
 */
@Composable
fun RouteTripMap(trip: Trip, iconCache: IconCache) {
    val activity = LocalContext.current as FragmentActivity
    val containerId = remember { View.generateViewId() }
    AndroidView({ FragmentContainerView(it).apply { id = containerId } }, Modifier.fillMaxWidth().height(220.dp))
    DisposableEffect(trip) {
        val map = TripMapFragment().apply { arguments = bundleOf("extra_config" to mapConfigFor(TripMapConfig)) }
        map.markerState.onMapReady = { showTrip(map, trip, iconCache) }
        activity.supportFragmentManager.beginTransaction().replace(containerId, map).commit()
        onDispose {
            if (!activity.supportFragmentManager.isStateSaved) activity.supportFragmentManager.beginTransaction().remove(map).commit()
        }
    }
}

private fun showTrip(map: TripMapFragment, trip: Trip, iconCache: IconCache) {
    val box = trip.boundingBox
    map.animateToBounds(
        LatLngBounds(LatLng(box.southWest.latitude, box.southWest.longitude), LatLng(box.northEast.latitude, box.northEast.longitude)),
        null, map.view?.height, map.view?.width,
    )
    val points = trip.buildTripPoints()
    points.forEachIndexed { index, point ->
        // The footpath (TripPolylineLoader) draws walks under 3000 m only; a longer walk is its leg's line.
        val walk = point.leg?.takeIf { it.transportation == Transportation.WALK && map.config?.isFootpathEnabled == true && (it.distanceInMeters ?: 0L) < 3000L }
        map.lifecycleScope.launch {
            if (walk == null) map.addTripPoint(point, iconCache, trip.situations)
            else {
                loadEndpointMarkers(map, point, iconCache)
                val from = points[index - 1].coordinate ?: return@launch
                map.mapViewModel().loadFootpath(from.toGeoPoint(), point.coordinate!!.toGeoPoint(), false)
            }
        }
    }
}

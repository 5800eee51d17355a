/*
 * Turns view-model output into changes on a TripMapFragment's map, with one handler instance per
 * stream chosen by index. Index 0 receives the view model once, copies the fragment's config into
 * it and registers six observers on the fragment, each a new handler with an index from 1 to 6.
 * Those later instances apply marker operations, a route, operator areas, a traffic flag, target
 * bounds and a point-with-zoom. They keep what they draw in the fragment's markerState, so each
 * emission replaces the previous one. Route, area and traffic handling draw nothing while the
 * fragment's map is still null.
 */
package app.map5

import androidx.core.graphics.ColorUtils
import app.repository.ViewHelpers as UiHelpers
import app.transit.FunctionObserver
import ui.state.BaseViewModel
import com.quavatra.android.fluidhub.data.geojson.GeoJsonFeature
import com.quavatra.android.fluidhub.data.geojson.GeoJsonFeatureCollection
import com.quavatra.android.fluidhub.data.geojson.GeoJsonMultiPolygonGeometry
import com.quavatra.android.fluidhub.data.geojson.GeoJsonProperties
import com.quavatra.android.fluidhub.data.serialization.LocalTimeJsonAdapter
import com.quavatra.biz.api.msc.infrastructure.ByteArrayAdapter
import com.quavatra.biz.api.msc.infrastructure.LocalDateAdapter
import com.quavatra.biz.api.msc.infrastructure.LocalDateTimeAdapter
import com.quavatra.biz.api.msc.infrastructure.OffsetDateTimeAdapter
import com.quavatra.biz.api.msc.infrastructure.UUIDAdapter
import com.quavatra.biz.api.msc.model.Tsp
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import com.google.firebase.components.i
import com.google.maps.android.data.geojson.GeoJsonMultiPolygon
import com.google.maps.android.data.geojson.GeoJsonParser
import com.google.maps.android.data.geojson.GeoJsonPolygon
import com.google.maps.android.data.geojson.GeoJsonFeature as MapsGeoJsonFeature
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.json.JSONObject

// Handles the view model binding (index 0) and the live data observers it registers (1-6).
class MapActionHandler(
    val fragment: TripMapFragment,
    val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        when (index) {
            0 -> {
                val vm = state as BaseViewModel
                val vm5 = vm as MapViewModel
                vm5.operatingAreaState = fragment.config
                // Streams map to handlers as follows: operatingAreaLiveData feeds index 1, legs
                // feeds 2, tsp feeds 3, points feeds 4, route feeds 5 and stopMarkers feeds 6.
                // Each observer is bound to the fragment's lifecycle, so LiveData drops it when
                // the fragment is destroyed.
                vm5.operatingAreaLiveData.observe(fragment, FunctionObserver(14, MapActionHandler(fragment, 1)))
                vm5.legsLiveData.observe(fragment, FunctionObserver(14, MapActionHandler(fragment, 2)))
                vm5.tspLiveData.observe(fragment, FunctionObserver(14, MapActionHandler(fragment, 3)))
                vm5.pointsLiveData.observe(fragment, FunctionObserver(14, MapActionHandler(fragment, 4)))
                vm5.routeLiveData.observe(fragment, FunctionObserver(14, MapActionHandler(fragment, 5)))
                vm5.stopMarkersLiveData.observe(fragment, FunctionObserver(14, MapActionHandler(fragment, 6)))
            }
            1 -> {
                val ops = state as MapMarkerOperations
                val markerState = fragment.markerState
                val currentMarkers = markerState.markerCache
                // filterKeys builds a separate map, so cache entries can be removed below while
                // this copy is iterated. Markers come off the map first and out of the cache
                // second. With no cache, nothing is removed.
                val markersToRemove = currentMarkers?.filterKeys { ops.toRemove.contains(it) }.orEmpty()
                markersToRemove.forEach { (markerData, mapMarker) ->
                    mapMarker.remove()
                }
                markersToRemove.keys.forEach { markerData ->
                    currentMarkers?.remove(markerData)
                }
                i.l(fragment, ops.toAdd)
            }
            2 -> {
                val legs = state as List<LatLng>?
                val mapFragment = fragment
                val markerState = mapFragment.markerState
                // The previous polyline always goes first. drawRoute returns null for a null or
                // empty list, so such a value just clears the route.
                markerState.markerHandle?.remove()
                markerState.markerHandle = null
                markerState.markerHandle = mapFragment.drawRoute(legs)
            }
            3 -> {
                val tspList = state as List<Tsp>
                val mapFragment = fragment
                val markerState = mapFragment.markerState
                // Old area polygons are cleared on every emission, so an empty list or a missing
                // map leaves no areas drawn.
                markerState.overlayHandles.forEach { it.remove() }
                markerState.overlayHandles.clear()
                val googleMap = mapFragment.map
                if (googleMap != null && tspList.isNotEmpty()) {
                    // Only a Tsp with operating-area coordinates yields a feature, and that
                    // feature carries the Tsp's id in its properties.
                    val geoJsonPolygons = tspList.mapNotNull { tsp ->
                        val coords = tsp.operatingArea?.coordinates
                            ?.let { GeoJsonMultiPolygonGeometry(coordinates = it) }
                        coords?.let { geom ->
                            GeoJsonFeature(geometry = geom, properties = GeoJsonProperties(tsp.id))
                        }
                    }
                    // The features are written to GeoJSON text with Moshi and read back with the
                    // maps utility's GeoJsonParser, which yields polygon objects with their rings.
                    val polygonString = Moshi.Builder()
                        .add(OffsetDateTimeAdapter())
                        .add(LocalDateTimeAdapter())
                        .add(LocalTimeJsonAdapter())
                        .add(LocalDateAdapter())
                        .add(UUIDAdapter())
                        .add(ByteArrayAdapter())
                        .build()
                        .adapter<GeoJsonFeatureCollection>(GeoJsonFeatureCollection::class.java, Util.NO_ANNOTATIONS, null)
                        .toJson(
                            GeoJsonFeatureCollection(features = geoJsonPolygons),
                        )
                    val parser = GeoJsonParser(JSONObject(polygonString))
                    // Parsed features become HashMap keys, so equal features collapse into one and
                    // are visited in hash order rather than list order.
                    val featureMap = HashMap<MapsGeoJsonFeature, Any?>()
                    for (parsedFeature in parser.features) {
                        featureMap[parsedFeature] = null
                    }
                    featureMap.keys.forEach { geoJsonFeature ->
                        val tspId = geoJsonFeature.getProperty("tspId")
                        // The tspId property links each parsed feature back to its Tsp; a feature
                        // whose id matches no Tsp draws nothing.
                        val tsp = tspList.find { it.id == tspId }
                        tsp?.let {
                            // Only MultiPolygon geometries are drawn; any other geometry type is
                            // skipped.
                            when (geoJsonFeature.geometry.geometryType) {
                                "MultiPolygon" -> {
                                    (geoJsonFeature.geometry as GeoJsonMultiPolygon).polygons
                                        .forEach { coords ->
                                            val outline = (coords as GeoJsonPolygon).coordinates
                                            // Ring 0 is the outer boundary. The fill reuses the
                                            // operator colour with alpha 102 of 255, about 40
                                            // percent opaque.
                                            val polygonOptions = PolygonOptions()
                                                .addAll(outline[0])
                                                .strokeWidth(2F)
                                                .strokeColor(UiHelpers.parseColorOrDefault(it.color, null))
                                                .fillColor(ColorUtils.setAlphaComponent(UiHelpers.parseColorOrDefault(it.color, null), 102))
                                                .zIndex(0.1F)
                                                .clickable(false)
                                            // Rings after the first become holes: for rings
                                            // [outer, a, b], a and b are added as holes.
                                            outline.foldIndexed(polygonOptions) { index, acc, list ->
                                                if (index != 0) {
                                                    acc.addHole(list)
                                                } else {
                                                    acc
                                                }
                                            }.let { options ->
                                                val polygon = googleMap.addPolygon(options)
                                                // The polygon is tagged with its feature and kept in
                                                // overlayHandles, so the next emission can remove
                                                // it.
                                                polygon.tag = geoJsonFeature
                                                markerState.overlayHandles.add(polygon)
                                            }
                                        }
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                val enabled = state as Boolean
                // Toggles the traffic layer; this is ignored while the map is null.
                fragment.map?.isTrafficEnabled = enabled
            }
            5 -> {
                val pair = state as Pair<*, *>
                // The state is a pair of target bounds and padding in dp, and null bounds do
                // nothing. When both corners are equal, the bounds are a single point, so the
                // camera centres there instead.
                val bounds = pair.first as LatLngBounds?
                val padding = pair.second as Int?
                val mapFragment = fragment
                bounds?.let { latLngBounds ->
                    if (latLngBounds.northeast != latLngBounds.southwest) {
                        val view = mapFragment.view
                        // Passing the view's size lets animateToBounds pad by a tenth of the
                        // smaller side; with no view, it falls back to the dp padding.
                        mapFragment.animateToBounds(
                            bounds = latLngBounds,
                            dpPadding = padding,
                            viewWidth = view?.width,
                            viewHeight = mapFragment.view?.height,
                        )
                    } else {
                        val latLng = latLngBounds.center
                        mapFragment.moveCamera(latLng, null)
                    }
                }
            }
            else -> {
                // Any index other than 0 to 5 ends up here and expects a pair of a LatLng and a
                // numeric zoom. toInt truncates, so a zoom of 14.9 becomes 14.
                val (latLng, zoom) = state as Pair<*, *>
                fragment.moveCamera(latLng as LatLng, (zoom as Number).toInt())
            }
        }
    }
}

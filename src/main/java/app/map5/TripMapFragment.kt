/*
 * Hosts a Google map for trip screens inside a child SupportMapFragment and offers the drawing and
 * camera calls that MapActionHandler and detail screens use. The view model is created lazily; its
 * entry in bindings passes it to MapActionHandler index 0, which wires the LiveData observers to
 * this fragment. State shared with the handlers is markerState with the drawn overlays, the
 * nullable map, set only when the SDK hands it over, and config, read from the arguments.
 * drawRoute and moveToLocation draw nothing before the map arrives, and the detail screens'
 * onMapReady runs once it does.
 */
package app.map5
import com.quavatra.android.fluidhub.R

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.cache.IconCache
import app.compose.util.toGeoPoint
import app.display.DisplayUnits
import app.permissions.hasPermissions
import app.repository.ViewHelpers as UiHelpers
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization
import app.weatherMap.WeatherOnMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.components.i
import com.quavatra.biz.api.msc.model.Situation
import kotlinx.coroutines.CoroutineScope
import transport.trip.LegItemSource

class TripMapFragment : HiltBaseFragment<WeatherOnMapBinding>() {

    /**
     * Owns the marker cache, the route handle and the area polygons that MapActionHandler replaces
     * on each emission.
     */
    val markerState = MapOverlayState()

    /** The map's overlay state under the name the detail screens use (they set its onMapReady). */
    val markerCache: MapOverlayState? get() = markerState

    val viewModelLazy: Lazy<MapViewModel> = viewModels<MapViewModel>().also {
        // The deferred initialization hands the view model to handler index 0, which registers the
        // observers.
        bindings.add(DeferredViewModelInitialization(it) { vm -> MapActionHandler(this, 0)(vm) })
    }

    override val headerConfig: BaseViewModel? get() = mapViewModel()

    override val layoutId: Int get() = R.layout.f_weather_on_map

    /**
     * This is null when no config argument was passed. The weather card margin is then left alone,
     * and the zoom and padding fallbacks are skipped.
     */
    var config: MapConfig? = null

    /**
     * Stays null until getMapAsync delivers the map.
     */
    var map: GoogleMap? = null
    /**
     * Holds the SDK map fragment added in onViewCreated.
     */
    var clusterManager: com.google.android.gms.maps.SupportMapFragment? = null
    var cameraHelper: IconCache? = null

    override fun readArguments(arguments: Bundle?) {
        config = arguments?.getParcelable("extra_config")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        config?.let { mapConfig ->
            val layoutParams = binding.weatherCard.layoutParams as CoordinatorLayout.LayoutParams
            // setMargins takes pixels, and only the top margin is set, to weatherCardMarginTop.
            layoutParams.setMargins(0, mapConfig.weatherCardMarginTop, 0, 0)
        }
        // The map host's start: the SDK's map fragment in fluidgoMapFrameLayout, which hands this fragment the map.
        val sdkMap = SupportMapFragment.newInstance()
        clusterManager = sdkMap
        // replace swaps out any fragment already in the frame, so a recreated view gets a fresh
        // map fragment.
        childFragmentManager.beginTransaction().replace(R.id.fluidgoMapFrameLayout, sdkMap).commit()
        sdkMap.getMapAsync { googleMap ->
            map = googleMap
            // Detail screens set onMapReady ahead of this point; if it is still null here, nothing
            // runs.
            markerState.onMapReady?.invoke()
        }
    }

    /**
     * Draws the points as a black, 8 dp, dotted polyline and returns its handle. It returns null
     * when there are no points or no map yet.
     */
    fun drawRoute(geoPoints: List<LatLng>?): Polyline? {
        if (geoPoints.isNullOrEmpty()) return null
        val createPolylineOptions = PolylineOptions().apply {
            // The pattern has one item per point, alternating a Dot and a 4 dp Gap: five points
            // give Dot, Gap, Dot, Gap, Dot.
            pattern(
                buildList<PatternItem> {
                    geoPoints.indices.forEach { index ->
                        if (index % 2 == 0) {
                            add(Dot())
                        } else {
                            add(Gap(DisplayUnits.dpToPx(4)))
                        }
                    }
                },
            )
            color(Color.BLACK)
            width(DisplayUnits.dpToPx(8))
            addAll(geoPoints)
        }
        return map?.addPolyline(createPolylineOptions)
    }

    fun moveCamera(
        latLng: LatLng,
        zoom: Int?,
    ) {
        // The given zoom wins, then config.detailZoomLevel; if both are absent, the current zoom
        // is kept. With zoom null and detailZoomLevel 15, the update is newLatLngZoom(latLng,
        // 15f).
        val defaultZoom = zoom?.toFloat()
            ?: config?.detailZoomLevel?.toFloat()
        val newLatLng = defaultZoom?.let {
            CameraUpdateFactory.newLatLngZoom(latLng, defaultZoom)
        } ?: CameraUpdateFactory.newLatLng(latLng)

        val markersShow = i.J(this, latLng)

        i.O(this, newLatLng, markersShow)
    }

    fun animateToBounds(
        bounds: LatLngBounds,
        dpPadding: Int?,
        viewHeight: Int?,
        viewWidth: Int?,
    ) {
        // With a known view size, the padding is a tenth of the smaller side and dpPadding is
        // ignored: a 1080 by 1920 view gives 108 px.
        val cameraUpdate = if (viewHeight != null && viewWidth != null) {
            val padding = minOf(viewWidth, viewHeight) / 10
            CameraUpdateFactory.newLatLngBounds(bounds, viewWidth, viewHeight, padding)
        } else {
            // Otherwise dpPadding is converted to pixels, then config.centerMapOffsetPx is tried,
            // then 0.
            val padding = dpPadding?.let { UiHelpers.dpToPixels(it) }
                ?: config?.centerMapOffsetPx
                ?: 0
            CameraUpdateFactory.newLatLngBounds(bounds, padding)
        }
        // Without a map, the update goes out straight away with false.
        var markersShow = false
        val googleMap = map
        if (googleMap != null) {
            val currentZoom = googleMap.cameraPosition.zoom
            val visibleRegion = googleMap.projection.visibleRegion
            val center = bounds.center
            // From zoom level 8 on, compare the visible region with the target bounds
            if (currentZoom >= 8.0f) {
                val currentBounds = visibleRegion.latLngBounds
                // When all four corner checks pass, the update is applied with true, and the
                // method returns before the distance check below.
                if (i.n(currentBounds).longitude >= i.N(bounds).longitude &&
                    i.N(currentBounds).longitude <= i.n(bounds).longitude &&
                    i.N(currentBounds).latitude >= i.n(bounds).latitude &&
                    i.n(currentBounds).latitude <= i.N(bounds).latitude
                ) {
                    i.O(this, cameraUpdate, true)
                    return
                }
            }
            if (i.w(googleMap, center.toGeoPoint()) <= 20000) {
                markersShow = true
            }
        }

        i.O(this, cameraUpdate, markersShow)
    }

    fun moveToLocation(latLng: LatLng?, zoom: Boolean) {
        // A null position or a missing map does nothing at all, not even the my-location change.
        if (latLng == null) return

        map?.apply {
            val isLocationPermissionGranted = context?.hasPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) ?: false

            if (isLocationPermissionGranted) {
                // My-location display is only switched on here, never off.
                isMyLocationEnabled = true
            }
            if (zoom) {
                // Zooming always uses level 16.
                val newLatLng = CameraUpdateFactory.newLatLngZoom(latLng, 16.0F)
                val markersShow = i.J(this@TripMapFragment, latLng)
                i.O(this@TripMapFragment, newLatLng, markersShow)
            }
        }
    }

    /**
     * The first access creates the view model through the viewModels delegate.
     */
    fun mapViewModel(): MapViewModel = viewModelLazy.value

    /**
     * One point of a trip on the map (TripDetailActivity adds each): its endpoint markers, its leg's route, and a marker
     * for each of the trip's situations whose air quality isn't (very) good: the body is AirQualityMarkersCoroutine.
     */
    suspend fun addTripPoint(point: LegItemSource, iconCache: IconCache, situations: List<Situation>?) {
        (AirQualityMarkersCoroutine(point, this, iconCache, situations, null) as suspend CoroutineScope.() -> Unit)(lifecycleScope)
    }
}

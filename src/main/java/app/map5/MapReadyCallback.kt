/*
 * Sets up the map once it is ready: stores it on the fragment, styles it, attaches listeners
 * chosen by MapConfig, copies UI settings and may move the compass.
 */
package app.map5

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import app.handlers.MapClickHandler
import app.handlers.MapLoadedHandler
import app.handlers.MapLongClickHandler
import app.map.listeners.MapHandle
import app.map.listeners.MapReadyListener
import app.parcel.MapStyleProvider
import app.tasks.ParentRunnable
import com.google.firebase.components.AppUtils

class MapReadyCallback(private val mapFragment: TripMapFragment) : MapReadyListener {

    override fun onMapReady(gMap: MapHandle) {
        // Stored first so that the listeners registered below, which read mapFragment.map, find
        // it.
        mapFragment.map = gMap
        // A missing style resource only leaves the map in its default style; setup continues.
        try {
            val viewBinding = mapFragment.binding
            val mapStyleOptions = MapStyleProvider.createMapStyle(viewBinding.root.context)
            gMap.setMapStyle(mapStyleOptions)
        } catch (e : Resources.NotFoundException) {
            // Ignore
        }
        // The idle listener is always attached. Marker click and move-started listeners are
        // attached only when handleMapMovements is set, each as a separate CameraIdleListener
        // holding nothing but the fragment.
        gMap.setOnCameraIdleListener(CameraIdleListener(mapFragment))

        mapFragment.config?.apply {
            if (isMapClickAllowed) gMap.setOnMapClickListener(MapClickHandler(mapFragment))
            if (isLongClickAllowed) gMap.setOnMapLongClickListener(MapLongClickHandler(mapFragment))
            if (handleMapMovements) {
                gMap.setOnMarkerClickListener(CameraIdleListener(mapFragment))
                gMap.setOnCameraMoveStartedListener(CameraIdleListener(mapFragment))
            }
        }

        gMap.uiSettings().apply {
            // Each uiSettings property takes the GoogleMapUiSettings flag on its line. When config
            // is null, nothing here changes.
            mapFragment.config?.googleMapUiSettings?.let {
                powerSavingMode = it.isCompassEnabled
                vibrateOnInteract = it.isZoomGesturesEnabled
                isNfcEnabled = it.isZoomControlsEnabled
                isAirplaneMode = it.isTiltGesturesEnabled
                isMobileDataEnabled = it.isScrollGesturesEnabled
                setAutoConnect(it.isMyLocationButtonEnabled)
                isIndicationsEnabled = it.isMapToolbarEnabled
                isBluetoothEnabled = it.isRotateGesturesEnabled
            }
        }

        gMap.setOnMapLoadedListener(MapLoadedHandler(mapFragment))
        AppUtils.applyPadding(mapFragment, null, 3)
        // Move compass from default position to top right
        if (mapFragment.config?.showCompassInTopRightPosition == true) {
            // Find parent
            val compassContainer =
                mapFragment.clusterManager?.view?.let {
                    // The container is the parent of the view tagged GoogleMapMyLocationButton
                    // inside clusterManager's view. Without that view, nothing is moved.
                    it.findViewWithTag<View>("GoogleMapMyLocationButton").parent
                }
            compassContainer?.let {
                // Wait for compass container to be drawn
                (it as ViewGroup).post(ParentRunnable(it))
            }
        }
    }
}

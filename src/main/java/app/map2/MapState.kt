/*
 * Wraps each map input in its own Compose mutable state: padding, properties, UI settings, camera,
 * viewport, markers, selection, operating areas and polylines. Each can then be replaced on its
 * own, and composables reading it recompose. The constructor only seeds these states with the
 * given values and does no checking. Nullable entries such as the camera, viewport or selection
 * may start as null.
 */
package app.map2

import com.google.maps.android.compose.MapUiSettings
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import app.journey.JourneyRequest
import app.journey.MapMarkerData
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties

class MapState(
    contentPadding: PaddingValues,
    properties: MapProperties,
    mapSettings: MapUiSettings?,
    cameraPosition: CameraPositionState?,
    viewport: MapViewport?,
    markers: List<MapMarkerData>,
    mapIconSelection: JourneyRequest?,
    tspOperatingAreas: List<Any?>,
    polylines: List<Any?>
) {
    val contentPaddingState = mutableStateOf(contentPadding)
    val propertiesState = mutableStateOf(properties)
    val mapSettingsState = mutableStateOf(mapSettings)
    val cameraPositionState = mutableStateOf(cameraPosition)
    val viewportState = mutableStateOf(viewport)
    val markersState = mutableStateOf(markers)
    val selectionState = mutableStateOf(mapIconSelection)
    val tspOperatingAreasState = mutableStateOf(tspOperatingAreas)
    val polylinesState = mutableStateOf(polylines)
}

package app.favorites.map

import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import app.geo.AutoCompleteSearchResult
import app.geo.LocationDetailMetadata
import app.geo.LocationDetailRequest
import app.location3.LocationOverview
import app.ui.event.AddressSearchWithResult
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import app.fragment4.LocationDetailFragment
import androidx.activity.compose.BackHandler
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.fragment2.MapOptionsFragment
import com.quavatra.android.fluidhub.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.journey.JourneyRequest
import app.journey.LocationMarker
import app.map.camera.TransitionCause
import app.map.events.MapMovement
import app.map.events.MarkerClick
import app.map2.computeViewport
import app.map2.toCameraUpdate
import app.map2.toLatLng
import app.ui.event.LocationId
import app.ui.event.UiEvent
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polygon
import com.quavatra.biz.api.msc.model.Tsp
import app.repository.ViewHelpers
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.ColorUtils
import com.google.maps.android.compose.rememberCameraPositionState

/**
 * The Nearby tab (MainNavHost): the map of MapViewModel in its plainest working form. The map shows
 * the view model's markers; when the camera comes to rest the view model loads the locations of the new viewport
 * (MapMovement); a marker click selects its location (MarkerClick), whose card opens the location's products. The
 * view model's camera moves (a selected location is centred) move the map; its navigation events go to
 * [navigationActions]. "Search" picks a place by the place search, which opens as a tapped pin; while none is selected
 * the places around the map's centre are listed, each opening as its pin. The providers' operating areas that the map options switch on are drawn as polygons. "Map
 * options" shows the map options (MapOptionsFragment) over the map. The first-commit
 * MapScreen.kt (a reconstruction around a bottom sheet, drawer and inner navigation whose pieces and view-model members
 * exist nowhere) stays out.
 */
@Composable
fun MapScreenContent(modifier: Modifier, navigationActions: (UiEvent) -> Unit) {
    val viewModel = hiltViewModel<MapViewModel>()
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val selected by viewModel.selectedLocationFlow.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) { viewModel.navigationEventFlow.collect { navigationActions(it) } }
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(state.defaultMapPosition.toLatLng(), 14f)
    }
    val cameraUpdate = state.cameraUpdate
    LaunchedEffect(cameraUpdate) { cameraUpdate?.let { cameraPositionState.animate(it.toCameraUpdate()) } }
    var size by remember { mutableStateOf(IntSize.Zero) }
    LaunchedEffect(cameraPositionState.isMoving, size) {
        if (!cameraPositionState.isMoving && size != IntSize.Zero) {
            cameraPositionState.computeViewport(size.width, size.height)?.let { viewport ->
                val reason = cameraPositionState.cameraMoveStartedReason.name
                val cause = TransitionCause.entries.firstOrNull { it.name == reason } ?: TransitionCause.UNKNOWN
                viewModel.onInteraction(MapMovement(viewport, cause))
            }
        }
    }
    Box(modifier.onSizeChanged { size = it }) {
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = MapProperties(isMyLocationEnabled = state.isMyLocationEnabled, isTrafficEnabled = state.isTrafficEnabled),
        ) {
            // The operating areas the map options switch on: each polygon of a provider's area in its colour, the
            // fill at alpha 102 over a full stroke, its first ring the outline and the others holes (as the trip map).
            for (tsp in state.tspOperatingAreas.filterIsInstance<Tsp>()) {
                val color = ViewHelpers.parseColorOrDefault(tsp.color, null)
                for (rings in tsp.operatingArea?.coordinates.orEmpty()) {
                    val points = rings.map { ring -> ring.map { LatLng(it[1], it[0]) } }
                    if (points.isEmpty()) continue
                    Polygon(
                        points = points[0], holes = points.drop(1), strokeWidth = 2f, zIndex = 0.1f,
                        strokeColor = Color(color), fillColor = Color(ColorUtils.setAlphaComponent(color, 102)),
                    )
                }
            }
            for (marker in state.markers.filterIsInstance<JourneyRequest>()) {
                val data = marker.state
                Marker(
                    state = MarkerState(LatLng(data.coordinate.latitude, data.coordinate.longitude)),
                    title = (data.descriptor as? LocationMarker)?.name,
                    icon = marker.request,
                    anchor = Offset(data.anchor.x, data.anchor.y),
                    onClick = {
                        viewModel.onInteraction(MarkerClick(marker))
                        true
                    },
                )
            }
        }
        var showOptions by remember { mutableStateOf(false) }
        OutlinedButton({ showOptions = true }, Modifier.align(Alignment.TopEnd).padding(12.dp)) { Text(stringResource(R.string.map_options)) }
        // The search of the compiled screen's sheet (its search handler launches the place search for a result, which
        // MapCallbacks' mode 0 reads): a picked place with an identifier is opened as a tapped pin's.
        val searchLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val picked = result.data?.getParcelableExtra<AutoCompleteSearchResult>("extra_auto_complete_search_result")
            if (result.resultCode == Activity.RESULT_OK && picked != null) {
                val request = picked.locationIdentifier?.let {
                    LocationDetailRequest(it, picked.searchSessionId, LocationDetailMetadata(picked.name, null, null, picked.tspId, picked.locationGroupId, null, null))
                }
                viewModel.openSelectedItem(request, null)
            }
        }
        OutlinedButton({ navigationActions(AddressSearchWithResult(launcher = searchLauncher)) }, Modifier.align(Alignment.TopStart).padding(12.dp)) {
            Text(stringResource(R.string.action_search))
        }
        // The sheet's list of the places around the map's centre (the view model's nearbyLocations, with their distance
        // from the device where it is known) while no place is selected; a row opens its place as its pin does.
        val nearby = state.nearbyLocations.filterIsInstance<LocationOverview>()
        if (selected == null && nearby.isNotEmpty()) {
            Card(Modifier.fillMaxWidth().padding(12.dp).align(Alignment.BottomCenter)) {
                LazyColumn(Modifier.heightIn(max = 200.dp)) {
                    items(nearby) { place ->
                        val metadata = LocationDetailMetadata(
                            place.name, place.coordinate.latitude, place.coordinate.longitude, place.tspId, place.locationGroupId, place.pinUrl, null,
                        )
                        Row(Modifier.fillMaxWidth().clickable { viewModel.openSelectedItem(LocationDetailRequest(place.identifier, null, metadata), null) }.padding(16.dp, 12.dp)) {
                            Text(place.name, Modifier.weight(1f))
                            place.distanceString?.let { Text(it) }
                        }
                    }
                }
            }
        }
        selected?.let { location ->
            Card(Modifier.fillMaxWidth().padding(12.dp).align(Alignment.BottomCenter)) {
                Column {
                    Text(
                        location.metadata.name,
                        Modifier.fillMaxWidth().clickable { navigationActions(LocationId(location.locationId)) }.padding(16.dp),
                        style = MaterialTheme.typography.subtitle1,
                    )
                    LocationCard(location.locationId)
                }
            }
        }
        if (showOptions) {
            // The map options (the nearby pins' providers, operating areas, traffic) over the map; back closes them and
            // the map reloads its state with them, as the view model does when its navigation changes.
            BackHandler {
                showOptions = false
                viewModel.refreshMapState()
            }
            Surface(Modifier.fillMaxSize()) { FragmentCard("MapSettingsFragment", Unit) { MapOptionsFragment() } }
        }
    }
}

/**
 * The selected location's card (the first commit's location detail, LocationDetailFragment, with its favourite
 * action), added as the booking detail adds it (Dispatcher's LOCATION_DETAIL), here into the map's card.
 */
@Composable
private fun LocationCard(locationId: String) {
    FragmentCard("LocationDetail", locationId, Modifier.fillMaxWidth().heightIn(max = 420.dp)) {
        LocationDetailFragment().apply {
            arguments = Bundle().apply {
                putString("LocationId", locationId)
                putBoolean("showActionButtons", true)
            }
        }
    }
}

/** A fragment of the activity, made by [make] for [key], in the composition's place. */
@Composable
private fun FragmentCard(tag: String, key: Any, modifier: Modifier = Modifier.fillMaxSize(), make: () -> Fragment) {
    val activity = LocalContext.current.let { c -> generateSequence(c) { (it as? ContextWrapper)?.baseContext }.firstNotNullOf { it as? FragmentActivity } }
    val containerId = remember { View.generateViewId() }
    AndroidView({ FragmentContainerView(it).apply { id = containerId } }, modifier)
    DisposableEffect(key) {
        val fragment = make()
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
        onDispose {
            if (!activity.supportFragmentManager.isStateSaved) activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }
}

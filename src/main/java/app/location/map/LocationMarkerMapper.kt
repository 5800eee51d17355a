/*
 * Builds map marker data for a Location, choosing its icon, render mode and color from the
 * location's group settings and the current zoom. toMapMarker looks up the group type from
 * TspRepository, then picks a colored circle or an icon. The class also holds a view state flow
 * starting at InitialState and an event flow, each exposed through a read-only view.
 */
package app.location.map

import app.cache.IconCache
import app.favorites.LocationProvider
import app.favorites.TspRepository
import app.journey.EmptyLoader
import app.journey.LocationGroupMarkerIcon
import app.journey.LocationMarker
import app.journey.MapMarkerData
import app.journey.RenderMode
import app.journey.StaticMarkerIcon
import com.quavatra.biz.api.msc.model.Location
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.state.BaseViewModel

class LocationMarkerMapper(
    val deviceLocationProvider: LocationProvider,
    val bitmapProvider: IconCache,
    val tspProvider: TspRepository,
) : BaseViewModel() {

    val stateFlow: MutableStateFlow<ViewState> = MutableStateFlow(InitialState.INSTANCE)
    val stateAdapter: StateFlow<ViewState> = stateFlow.asStateFlow()

    val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow()
    val eventAdapter: SharedFlow<Any> = eventFlow.asSharedFlow()

    suspend fun toMapMarker(
        location: Location,
        zoom: Int?,
        selected: Boolean,
    ): MapMarkerData {
        val groupId = location.locationGroupId
        val tspId = location.tspId
        val groupType = tspProvider.getLocationGroup(groupId, tspId)
        // A circle is used only when zoom and group type are both known and zoom is at most
        // maxIndicationZoomLevel; with a max of 12, zoom 12 gives a circle and zoom 13 an icon.
        val showCircle = zoom != null && groupType != null && zoom <= groupType.maxIndicationZoomLevel
        return MapMarkerData(
            icon = if (groupId != null) {
                LocationGroupMarkerIcon(tspId, groupId)
            } else {
                StaticMarkerIcon(2131165895)
            },
            selected = selected,
            type = if (showCircle) RenderMode.CIRCLE else RenderMode.ICON,
            color = if (showCircle) tspProvider.loadFromCache(tspId)?.color else null,
            coordinate = location.coordinate,
            descriptor = location.identifier?.let { efficientLocationIdentifier: String ->
                LocationMarker(
                    locationId = efficientLocationIdentifier,
                    name = location.name,
                    locationGroupId = groupId,
                    tspId = tspId,
                )
            } ?: EmptyLoader.instance,
            isInteractable = groupType?.interactable ?: true,
            bitmaps = bitmapProvider,
        )
    }
}

/*
 * Merges the current pins with markers built from non-weather situations and compares the result
 * with the set stored in viewModel.tspIds. The added and removed markers, along with any weather
 * situation, are then applied on Main through SituationDetailCoroutine. The stored set is replaced
 * before that Main step, so the next call compares against this result.
 */
package app.map5

import app.situations.SituationIcons
import app.geo.SituationDto
import app.map.MapMarkerData
import app.map.MarkerOptionsFactory
import app.map.MarkerType
import app.map.SituationMarker
import app.map.SituationMarkerIcon
import com.quavatra.biz.api.msc.model.Situation
import com.quavatra.biz.api.msc.model.SituationType
import app.map.MapMarker
import mapper.toSituationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SituationMarkerUpdater(
    private val situations: List<Situation>,
    private val currentPins: List<MapMarkerData>,
    private val viewModel: MapViewModel
) {
    internal suspend operator fun invoke() {
        val markerFactory = viewModel.markerCreator

        val pins = currentPins +
                (situations.filter { it.type != SituationType.WEATHER }.mapNotNull { situation ->
                    val coordinate = situation.coordinate
                    // A situation without a coordinate gets no marker.
                    if (coordinate != null) {
                        val info: SituationDto = situation.toSituationInfo()

                        MapMarkerData(
                            icon = SituationMarkerIcon(SituationIcons.getIconResId(info)),
                            selected = false,
                            type = MarkerType.ICON,
                            coordinate = coordinate,
                            descriptor = SituationMarker(info),
                            isInteractable = true,
                            mapMarkerCreator = markerFactory,
                            bitmaps = viewModel.bitmapProvider
                        )
                    } else null
                })
        // The set comparison relies on MapMarkerData equality, so equal entries count as one.
        val updatedIds = pins.toSet()
        // Only the first weather situation is passed on; the value is null when there is none.
        val weatherLog = situations.find { it.type == SituationType.WEATHER }

        // Difference between the previously shown markers and the new ones
        val removeSituations = viewModel.tspIds subtract updatedIds
        val addSituations = updatedIds subtract viewModel.tspIds
        viewModel.tspIds = updatedIds

        // Icons are loaded only for newly added markers, not for unchanged ones.
        val addedMarkers = addSituations.map {
            MapMarker.loadIcon(it)
        }

        withContext(Dispatchers.Main) {
            (SituationDetailCoroutine(viewModel, MapMarkerOperations(removeSituations, addedMarkers), weatherLog, null)
                as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}

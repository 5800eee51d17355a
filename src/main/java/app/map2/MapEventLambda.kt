/*
 * Handles marker clicks. It emits MarkerClick for its journey request only if that request is
 * interactable and not selected, and it always consumes the click by returning true.
 */
package app.map2

import app.journey.JourneyRequest
import app.map.events.MapContent
import app.map.events.MarkerClick
import com.google.android.gms.maps.model.Marker

internal class MapEventLambda(
    private val mapState: JourneyRequest,
    private val onEvent: (MapContent) -> Unit
) : (Marker) -> Boolean {
    override fun invoke(item: Marker): Boolean {
        if (mapState.state.run { isInteractable && !selected }) onEvent(MarkerClick(mapState))
        return true
    }
}

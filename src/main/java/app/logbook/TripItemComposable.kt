package app.logbook

import androidx.compose.runtime.Composable
import app.trip.ui.TripDetailsWaypointUi

// Shows a single part of a waypoint item, chosen by kind.
class TripItemComposable(
    private val item: TripDetailsWaypointUi,
    private val changed: Int,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Negative kinds and kinds above 3 show the waypoint image.
        when (kind) {
            0 ->  item.showWaypointLocation()
            1 -> item.showWaypointDetails()
            2 -> item.showParkingInfo()
            3 -> item.showWaypointSection()
            else -> item.showWaypointImage()
        }
    }
}

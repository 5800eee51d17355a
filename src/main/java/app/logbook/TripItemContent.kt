/*
 * Lays out a waypoint item as a Column whose rows depend on kind. Kind 0 shows only the departure
 * label. Kind 1 spaces image, arrival-and-wait line, location and parking by 4. Any other kind
 * uses the default column arrangement for image, departure label, location and parking.
 */
package app.logbook

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.trip.ui.TripDetailsWaypointUi

class TripItemContent(
    private val item: TripDetailsWaypointUi,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Column(modifier = Modifier, verticalArrangement = Arrangements.column, horizontalAlignment = Alignments.column) {
                item.departure.showWaypointLabel()
            }
            1 -> Column(modifier = Modifier, verticalArrangement = Arrangements.spaced(4), horizontalAlignment = Alignments.column) {
                item.showWaypointImage()
                // The detail line takes the arrival and wait values together; only kind 1 shows
                // it.
                item.showDetailLine(item.arrival, item.wait)
                item.showWaypointLocation()
                item.showParkingInfo()
            }
            else -> Column(modifier = Modifier, verticalArrangement = Arrangements.column, horizontalAlignment = Alignments.column) {
                item.showWaypointImage()
                item.departure.showWaypointLabel()
                item.showWaypointLocation()
                item.showParkingInfo()
            }
        }
    }
}

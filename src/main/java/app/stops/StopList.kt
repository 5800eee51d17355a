package app.stops

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.itinerary.Station

/** A leg's stops: the head sign, then one line a stop (its name), as a trip's leg row shows them. */
@Composable
fun StopList(stations: List<Station>, headSign: String?, expanded: Boolean) {
    Column {
        headSign?.let { Text(it) }
        stations.forEach { Text(it.stop.name) }
    }
}

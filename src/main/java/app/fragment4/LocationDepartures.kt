package app.fragment4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.duration.DateFormatter
import app.geo.JourneyInfo
import app.ui.event.ShowTimeTableEntry
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.TimetableEntry

/**
 * A stop's departures on the location card: per departure its time, line, destination and platform. A tap on one
 * with a journey opens that journey (ShowTimeTableEntry, as the first commit's timetable callback builds its
 * JourneyInfo: accessibility, destination, line, journey point).
 */
@Composable
fun LocationDepartures(timetable: List<TimetableEntry>?, open: (ShowTimeTableEntry) -> Unit) {
    if (timetable.isNullOrEmpty()) return
    Text(stringResource(R.string.departures_title), style = MaterialTheme.typography.subtitle1)
    timetable.forEach { entry ->
        val journey = entry.journeyPointId?.let {
            JourneyInfo(entry.wheelchairAccessible ?: false, entry.serviceDestination, entry.transitService, it)
        }
        Column(Modifier.fillMaxWidth().clickable(enabled = journey != null) { journey?.let { open(ShowTimeTableEntry(it)) } }.padding(vertical = 4.dp)) {
            Text(listOfNotNull(entry.departureTime?.let { DateFormatter.formatRelative(it.time, false) }, entry.transitService?.name,
                entry.serviceDestination).joinToString("  "), style = MaterialTheme.typography.body1)
            entry.platform?.let { Text(stringResource(R.string.departure_platform, it), style = MaterialTheme.typography.caption) }
        }
    }
}

/*
 * Builds UI data for one logbook entry by copying its fields and adding transportation icons for
 * its segments plus the cached icon and title for its tsp id.
 */
package app.account

import com.quavatra.biz.api.msc.model.LogBookEntry
import logbook.model.LogBookEntryUiData

class TripEntryMapper(private val vm: LogbookViewModel) {
    suspend fun map(entry: LogBookEntry): LogBookEntryUiData {
        // One transportation value per segment, in segment order, is handed to the icon provider.
        val mapped = entry.segments.mapTo(ArrayList()) { seg -> seg.transportation }
        val icons = vm.iconProvider.loadTransportationIcons(mapped)
        val tspResult = vm.tspProvider.loadFromCache(entry.tspId)
        val tsp = tspResult
        // With no cached tsp for the id, icon and title are passed as null.
        return LogBookEntryUiData(
            entry.id,
            entry.arrivalTime,
            entry.classification,
            entry.departureTime,
            entry.destination,
            entry.distanceInMeters,
            entry.origin,
            entry.segments,
            entry.travelDuration,
            tsp?.icon,
            tsp?.title,
            entry.calories,
            entry.carbonEmissions,
            icons
        )
    }
}

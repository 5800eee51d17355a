/*
 * Fetches the location for stopId in chronological order, with the locale as its only location
 * type, and emits the resulting timetable entries through navigationEvents2.
 */
package app.favorites.map

import com.quavatra.biz.api.msc.model.Location
import app.ui.model.LookupStatus

class LoadTimetableContinuation internal constructor(
    private val presenter: MapViewModel,
    private val stopId: String,
    private val locale: String,
) {
    suspend operator fun invoke() {
        val result = presenter.locationProvider.fetchLocation(
            locationId = stopId,
            targetLanguage = null,
            resultOrder = ResultOrder.CHRONOLOGICAL,
            locationTypes = listOf(locale).wrapNullableList(true),
        )
        
        // There are three outcomes. A success with a timetable emits its entries, a success
        // without one emits nothing, and any other status emits null.
        if (result.resultType == LookupStatus.SUCCESS) {
            val loc = result.result as Location?
            val locationData = loc?.stop
            val timetableData = locationData?.timetable
            if (timetableData != null) {
                val entries = timetableData.toTimetableEntries()
                presenter.navigationEvents2.emit(entries)
            }
        } else {
            presenter.navigationEvents2.emit(null)
        }
    }
}

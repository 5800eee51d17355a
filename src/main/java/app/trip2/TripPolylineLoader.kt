/*
 * Turns each waypoint leg of the trip into a map shape and passes the resulting list to
 * selectedState.m. Walking legs become dotted shapes without a colour, and every other leg becomes
 * a line in the colour that tspToColorMapper gives for that leg.
 */
package app.trip2

import app.map.geometry.DottedShape
import app.map.geometry.LineShape
import app.trips.TripLegs as AppHelpers
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Trip

class TripPolylineLoader(
    private val controller: TripDetailsViewModel,
    private val trip: Trip,
) {
    suspend fun load() {
        controller.selectedState.m(
            AppHelpers.getWaypointLegs(trip)
                .map { leg ->
                    if (leg.transportation == Transportation.WALK) {
                        DottedShape(om.d_2.h0(leg.polyline).toList())
                    } else {
                        val rule = controller.tspToColorMapper
                        val layer = rule.getColor(leg)
                        LineShape(om.d_2.h0(leg.polyline).toList(), layer)
                    }
                }
        )
    }
}

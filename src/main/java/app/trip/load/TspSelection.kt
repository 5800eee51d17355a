/*
 * Stores the TSP as the trip, then reloads it with true.
 */
package app.trip.load

import com.quavatra.biz.api.msc.model.Tsp

suspend fun TripViewModel.selectTsp(tsp: Tsp) {
    trip = tsp
    loadTrip(true, tsp)
}

/*
 * Loads a cached provider by id and emits its details event only when one is found.
 */
package app.booking.viewmodel

import app.ui.event.TspDetails
import app.tsp.loadFromCache
import com.quavatra.biz.api.msc.model.Tsp

private suspend fun EventsViewModel.FetchTspContinuation(
    tspId: String
) {
    val tsp: Tsp? = loadFromCache(tspProvider,tspId)
    if (tsp != null){
        eventFlow.emit(TspDetails(tsp))
    }
}

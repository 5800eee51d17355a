/*
 * Looks up the cached Tsp for rentalId through the view model's tspProvider. If it carries a
 * support hotline, it posts OpenProfile with that number; if it does not, or nothing is cached, it
 * emits true on uploadSuccessEvents.
 */
package app.torretix

import app.ui.event.OpenProfile
import app.tsp.loadFromCache
import com.quavatra.biz.api.msc.model.Tsp
import kotlinx.coroutines.CoroutineScope

class FetchSupportHotlineJob(val viewModel: TorreTixViewModel, val rentalId: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tsp: Tsp? = loadFromCache(viewModel.tspProvider, rentalId)
        val supportHotline = tsp?.supportHotline
        if (supportHotline != null) {
            viewModel.postNavigation(
                OpenProfile(supportHotline)
            )
        } else {
            viewModel.uploadSuccessEvents.emit(true)
        }
    }
}

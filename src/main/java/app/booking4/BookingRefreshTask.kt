/*
 * Starts the booking's ticket video download on a fresh IO scope and returns at once, so
 * cancelling the caller does not cancel the download.
 */
package app.booking4

import app.cache.VideoDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookingRefreshTask(
    private val repository: BookingDetailViewModel,
    private val bookingId: String
) {
    suspend operator fun invoke() {
        val videoCache = repository.ticketVideoCache
        CoroutineScope(Dispatchers.IO).launch {
            VideoDownloader(videoCache, bookingId).download()
        }
    }
}

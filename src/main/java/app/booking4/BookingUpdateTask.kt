/*
 * Turns a URL destination into a GoBackScreen state. The view model tokenizes the URL, then a
 * state that clears loading and error and marks billing eligible is posted on the main dispatcher.
 */
package app.booking4

import app.ui.event.UrlDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingUpdateTask(
    private val repository: BookingDetailViewModel,
    private val request: UrlDestination
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = repository.withTokenizedLink(request.url)
        withContext(Dispatchers.Main) {
            repository.updateState(
                BookingState(
                    loading = false,
                    error = null,
                    ticket = GoBackScreen(url = url),
                    billingEligible = true
                )
            )
        }
    }
}

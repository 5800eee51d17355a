/*
 * Adds the presenter's bearer token to the URL of a UrlDestination event, then runs StopNameBlock
 * with that URL on the main dispatcher.
 */
package app.favorites.map

import app.ui.event.UiEvent
import app.ui.event.UrlDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadStopNameContinuation internal constructor(
    private val presenter: MapViewModel,
    private val stopRequest: UiEvent,
) {
    suspend operator fun invoke() {
        // The caller must pass a UrlDestination; any other UiEvent makes this cast throw.
        val url = (stopRequest as UrlDestination).url
        val s = presenter.appendBearerToken(url)
        withContext(Dispatchers.Main, StopNameBlock(presenter, s))
    }
}

package app.lambda

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs one piece of the nearby map's loading at a time in [scope] (MapViewModel's launchers): a new
 * launch cancels the job still running from the one before, and [job] lets the screen cancel it when
 * it pauses (LifecycleEventHandler).
 */
class IconBuilder(private val scope: CoroutineScope) {
    var job: Job? = null

    fun launch(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit) {
        job?.cancel()
        job = scope.launch(dispatcher, block = block)
    }
}

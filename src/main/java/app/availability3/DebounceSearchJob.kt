/*
 * Waits the flavor's configured autocomplete delay, then hands onQuery the query value that was
 * read before the wait.
 */
package app.availability3

import androidx.compose.runtime.MutableState
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import kotlinx.coroutines.delay

internal class DebounceSearchJob(
    private val query: MutableState<String?>,
    private val onQuery: (String) -> Unit,
) {
    suspend fun run() {
        // A null query returns at once, with no delay and no callback.
        val queryValue = query.value ?: return

        val debounceMs =
            FlavorConfig
                .get()
                .autocomplete.inputActionDelay
        delay(debounceMs)
        onQuery(queryValue)
    }
}

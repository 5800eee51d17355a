/*
 * Every five seconds launches a fresh BuildConnectionStateCoroutine without waiting for it, so
 * runs can overlap; the loop stops only when its calling coroutine is cancelled.
 */
package app.connection

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Refreshes the connection state every five seconds
class PollConnectionStateCoroutine(
    private val viewModel: ConnectionViewModel,
    private val savedTspId: String?
) {
    suspend fun run() {
        while (true) {
            viewModel.viewModelScope.launch {
                BuildConnectionStateCoroutine(viewModel, savedTspId).run()
            }
            delay(5000)
        }
    }
}

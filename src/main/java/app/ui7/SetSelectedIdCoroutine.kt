/*
 * Suspending block that runs LoadConnectionCoroutine on the view model with connectionId and
 * force, passing a null force as is; it ends when that call returns.
 */
package app.ui7

import app.ui.handlers.ConnectionViewModel
import app.ui.handlers.LoadConnectionCoroutine
import kotlinx.coroutines.CoroutineScope

internal class SetSelectedIdCoroutine(
    private val viewModel: ConnectionViewModel,
    private val connectionId: String,
    private val force: Boolean?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.LoadConnectionCoroutine(connectionId, force)
    }
}

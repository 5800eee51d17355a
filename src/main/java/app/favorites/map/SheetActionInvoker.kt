/*
 * Turns the given block into a no-argument function: each call wraps the launcher in a new
 * AddressSearchWithResult and runs the block on it.
 */
package app.favorites.map

import app.ui.screens.ActivityResultLauncher2
import app.ui.event.AddressSearchWithResult

class SheetActionInvoker(
    private val kind: Int,
    private val block: AddressSearchWithResult.() -> Unit,
    private val viewModel: ActivityResultLauncher2,
) : () -> Unit {

    override fun invoke() {
        block(
            AddressSearchWithResult(
                launcher = viewModel,
            )
        )
    }
}

/*
 * Collects the view model's events only while the owner is at least STARTED, via
 * observeLocationCoroutine.
 */
package app.route

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch3.ReferenceDispatcher
import app.ui.screens.ActivityResultLauncher2

internal suspend fun lifecycleLocationCoroutine(
    lifecycleOwner: LifecycleOwner,
    viewModel: AddressLocationViewModel,
    onLocationSelected: ReferenceDispatcher,
    pendingPermissionAction: ActivityResultLauncher2
) {
    // repeatOnLifecycle restarts this block on each return to STARTED, cancels it when stopped,
    // and suspends until destruction.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeLocationCoroutine(viewModel, onLocationSelected, pendingPermissionAction)
    }
}

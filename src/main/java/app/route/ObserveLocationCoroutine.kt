/*
 * Passes every event from the view model's event flow to a single EventMapper built with the
 * selection and permission callbacks.
 */
package app.route

import app.dispatch3.ReferenceDispatcher
import app.location.EventMapper
import app.ui.screens.ActivityResultLauncher2

internal suspend fun observeLocationCoroutine(
    viewModel: AddressLocationViewModel,
    onLocationSelected: ReferenceDispatcher,
    pendingPermissionAction: ActivityResultLauncher2
) {
    viewModel.eventFlow.collect(
        EventMapper(onLocationSelected, pendingPermissionAction)
    )
}

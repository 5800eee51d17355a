/*
 * Works only when permission is granted. It launches a coroutine that passes each non-null lock
 * status to a BookingDataHandler built with 2, then asks the lock status to sync.
 */
package app.booking11

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal suspend fun startSync(
    viewModel: BookingMapViewModel,
): Unit {
    if (!viewModel.bluetoothPermissionProvider.isGranted()) return Unit
    // The collector job is stored in mapJob and runs until it or viewModelScope is cancelled.
    viewModel.mapJob = viewModel.viewModelScope.launch {
        // Inner coroutine
        viewModel.bluetoothLockProvider.lockStatus.state.filterNotNull().collect(
            BookingDataHandler(viewModel, 2),
        )
    }
    viewModel.bluetoothLockProvider.lockStatus.sync(null, false, viewModel.viewModelScope)
    return Unit
}

package app.bluetooth.lock2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update

/**
 * Lock request guarded by permission and Bluetooth state checks.
 *
 * If permissions are granted and Bluetooth is on, connects to the device
 * via the repository.
 */
class LockRequestJob(
  private val viewModel: BluetoothLockViewModel,
  private val lockId: String,
) {

  /**
   * Guards the lock-request flow and connects if all checks pass.
   */
  suspend fun run() {
    if (!viewModel.permissionProvider.hasBluetoothPermissions) {
      viewModel.permissionProvider.addPendingRequest()
      if (!viewModel.permissionProvider.hasBluetoothPermissions) {
        viewModel.setPermissionDenied()
        return
      }
    }
    // Only a value equal to false stops here. Any other value goes on to connect.
    if (viewModel.stateProvider.sharedFlow.value == false) {
      viewModel.stateFlow.update { s ->
        BluetoothDeactivated(s.selectedTabIndex, s.tabs, s.expandedIds)
      }
      return
    }
    // The positional true is the prefetch argument that fetchLock passes by name.
    viewModel.lockProvider.deviceConnection.connectToDevice(
      lockId,
      true,
      viewModel.viewModelScope
    )
  }
}

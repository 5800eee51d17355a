package app.bluetooth.lock2

/**
 * Permission-guarded lock refresh launched by [BluetoothLockViewModel.refresh].
 *
 * Checks Bluetooth permissions, prompting for them if missing, and only
 * re-fetches if they are granted.
 */
class RefreshJob(
  private val viewModel: BluetoothLockViewModel,
  private val prefetch: Boolean,
) {

  /**
   * Ensures Bluetooth permissions are granted, then re-fetches the locks.
   * If permissions are denied, sets the permission-denied state instead.
   */
  suspend fun run() {
    if (!viewModel.permissionProvider.hasBluetoothPermissions) {
      viewModel.permissionProvider.addPendingRequest()
      // Checks again after the pending request is added. Only a second failure sets the denied
      // state, so a grant made during the request lets the refresh go on.
      if (!viewModel.permissionProvider.hasBluetoothPermissions) {
        viewModel.setPermissionDenied()
        return
      }
    }
    val token = viewModel.pendingLockId
    // With no pending lock id, nothing is fetched and the state stays as it was.
    if (token != null) {
      viewModel.fetchLock(prefetch, token)
    }
  }
}

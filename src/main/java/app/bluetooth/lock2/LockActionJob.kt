/*
 * Runs one lock or unlock action for a lock id and token and writes the outcome into the view
 * model's state flow. It checks Bluetooth permissions first, then shows LockingOrUnlocking and
 * waits for the repository's executeLockAction. It then replaces that state with LockSuccess,
 * UnlockSuccess or LockUnlockError.
 */
package app.bluetooth.lock2

import androidx.lifecycle.viewModelScope
import app.logging.ExceptionReporter
import app.ui.model.LockAction

/**
 * Lock/unlock flow execution.
 *
 * Runs the actual lock/unlock operation and updates the state
 * accordingly (success or error).
 */
class LockActionJob(
  private val viewModel: BluetoothLockViewModel,
  private val lockId: String,
  private val lockToken: String,
  private val mode: LockAction,
) {

  /**
   * Checks Bluetooth permissions, sets loading state, connects to the
   * device, and updates state with success or error.
   */
  suspend fun run() {
    // Permissions are requested once and the flag is read again; the job ends in the denied state
    // only if the second read is also false.
    if (!viewModel.permissionProvider.hasBluetoothPermissions) {
      viewModel.permissionProvider.addPendingRequest()
      if (!viewModel.permissionProvider.hasBluetoothPermissions) {
        viewModel.setPermissionDenied()
        return
      }
    }
    val current = viewModel.stateFlow.value
    viewModel.stateFlow.value =
      LockingOrUnlocking(current.selectedTabIndex, current.tabs, current.expandedIds)

    // This suspends until the repository returns a Result; the when only maps each of the two
    // LockAction values to itself.
    val result = viewModel.lockProvider.executeLockAction(
      lockId = lockId,
      lockToken = lockToken,
      scope = viewModel.viewModelScope,
      action = when (mode) {
        LockAction.LOCK -> LockAction.LOCK
        LockAction.UNLOCK -> LockAction.UNLOCK
      },
      null
    )
    if (result.isSuccess) {
      // Auto-lock details come only from the nearby list, so a lock not found nearby gives a null
      // duration and auto-lock off.
      val lockItem = viewModel.lockItems.value.firstOrNull { it.id == lockId }
      val isAutoLockEnabled = lockItem?.autoLockDuration != null
      val duration = lockItem?.autoLockDuration

      viewModel.stateFlow.value = when (mode) {
        LockAction.LOCK -> LockSuccess(
          selectedTabIndex = viewModel.stateFlow.value.selectedTabIndex,
          tabs = viewModel.stateFlow.value.tabs,
          expandedIds = viewModel.stateFlow.value.expandedIds
        )

        LockAction.UNLOCK -> UnlockSuccess(
          selectedTabIndex = viewModel.stateFlow.value.selectedTabIndex,
          tabs = viewModel.stateFlow.value.tabs,
          expandedIds = viewModel.stateFlow.value.expandedIds,
          isAutoLockEnabled = isAutoLockEnabled,
          duration = duration
        )
      }
    } else {
      // Only a failure that carries an exception is reported, but the error state is set either
      // way.
      result.exceptionOrNull()?.let { ExceptionReporter.reportDebug(it) }
      viewModel.stateFlow.value = LockUnlockError(
        selectedTabIndex = viewModel.stateFlow.value.selectedTabIndex,
        tabs = viewModel.stateFlow.value.tabs,
        expandedIds = viewModel.stateFlow.value.expandedIds
      )
    }
  }
}

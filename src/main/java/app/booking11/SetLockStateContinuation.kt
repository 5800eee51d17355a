/*
 * Runs one lock or unlock request through the lock provider. It first sets operationState to
 * Loading, then records Success with the lock's auto-lock duration, or Failure after reporting the
 * exception.
 */
package app.booking11

import androidx.lifecycle.viewModelScope
import app.logging.ExceptionReporter
import app.ui.model.LockAction

internal suspend fun setLockState(
    itemId: String,
    itemName: String,
    viewModel: BookingMapViewModel,
    lockAction: LockAction,
): kotlin.Unit {
    // Without permission the function returns before touching the state, so operationState keeps
    // its previous value.
    if (!viewModel.bluetoothPermissionProvider.isGranted()) return Unit
    val s = viewModel.mutableState
    var oldValue: BookingDetailViewState
    var newValue: BookingDetailViewState
    // This compare-and-set loop retries if another writer changed the state between read and
    // write, so the copy is rebuilt from the newer value and that update is kept.
    do {
        oldValue = s.value
        newValue = oldValue.copy(operationState = Loading.INSTANCE)
    } while (!s.compareAndSet(oldValue, newValue))
    // The when is exhaustive over LockAction, so adding a constant forces a choice here.
    val autoLockAction = when (lockAction) {
        LockAction.LOCK -> LockAction.LOCK
        LockAction.UNLOCK -> LockAction.UNLOCK
    }
    val result = viewModel.bluetoothLockProvider.setLockState(
        itemId,
        itemName,
        viewModel.viewModelScope,
        autoLockAction,
        viewModel.bookingId,
    )
    result.onSuccess { _ ->
        val itemLock = viewModel.mutableState.value.locks.find { it.id == itemId }
        val autoLockSuccess = Success(lockAction, itemLock?.autoLockDuration)
        do {
            oldValue = s.value
            newValue = oldValue.copy(operationState = autoLockSuccess)
        } while (!s.compareAndSet(oldValue, newValue))
    }
    result.onFailure { exception ->
        ExceptionReporter.reportDebug(exception)
        do {
            oldValue = s.value
            newValue = oldValue.copy(operationState = Failure.INSTANCE)
        } while (!s.compareAndSet(oldValue, newValue))
    }
}

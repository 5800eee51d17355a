/*
 * Carries the LockAction performed and an optional autoLockDuration as a LockOperationResult.
 */
package app.booking11

import app.ui.model.LockAction
import app.ui.screens.BindingAdapters as LockOperationResult

data class Success(
    val forOperation: LockAction,
    val autoLockDuration: Int?,
) : LockOperationResult()

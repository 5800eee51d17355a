package app.booking11

import app.ui.model.LockAction
import results.LockOperationResult

/**
 * Records which lock action succeeded; the auto-lock duration may be absent.
 */
data class Success(
    val forOperation: LockAction,
    val autoLockDuration: Int?,
) : LockOperationResult()

package app.bluetooth.lock2

import app.lock.LockTabItem

/**
 * Set after an unlock succeeds; [isAutoLockEnabled] and [duration] (the lock's auto-lock time) tell whether and when
 * the lock closes again by itself.
 */
data class UnlockSuccess(
  override val selectedTabIndex: Int,
  override val tabs: List<LockTabItem>,
  override val expandedIds: List<String>,
  val isAutoLockEnabled: Boolean,
  val duration: Int?,
) : TicketListState(
  tabs = tabs,
  expandedIds = expandedIds,
)

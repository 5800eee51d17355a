/*
 * Set by LockActionJob after a successful lock; unlike UnlockSuccess, it carries no auto-lock
 * details.
 */
package app.bluetooth.lock2

import app.lock.LockTabItem
import app.model.LockItem

data class LockSuccess(
  override val selectedTabIndex: Int,
  override val tabs: List<LockTabItem>,
  override val expandedIds: List<String>,
) : TicketListState(
  tabs = tabs,
  expandedIds = expandedIds,
)

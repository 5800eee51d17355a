/*
 * Short-lived fetchLock state that clears every expanded id; it takes tabs before the selected
 * index.
 */
package app.bluetooth.lock2

import app.lock.LockTabItem

data class Loading(
  override val tabs: List<LockTabItem>,
  override val selectedTabIndex: Int,
) : TicketListState(
  tabs = tabs,
  expandedIds = emptyList(),
)

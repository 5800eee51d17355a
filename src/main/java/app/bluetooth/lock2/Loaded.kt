/*
 * The starting state, and the state fetchLock sets once it finishes; it keeps the tabs, selection
 * and expanded ids.
 */
package app.bluetooth.lock2

import app.lock.LockTabItem
import app.model.LockItem

data class Loaded(
  override val selectedTabIndex: Int,
  override val tabs: List<LockTabItem>,
  override val expandedIds: List<String>,
) : TicketListState(
  tabs = tabs,
  expandedIds = expandedIds,
)

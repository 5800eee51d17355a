/*
 * List state set by LockRequestJob when the SharedRideState flag is false; it keeps the tab
 * selection and expanded ids.
 */
package app.bluetooth.lock2

import app.lock.LockTabItem
import app.model.LockItem

data class BluetoothDeactivated(
  override val selectedTabIndex: Int,
  override val tabs: List<LockTabItem>,
  override val expandedIds: List<String>,
) : TicketListState(
  tabs = tabs,
  expandedIds = expandedIds,
)

/*
 * Set when Bluetooth permissions are still missing after a request; it keeps the tab selection and
 * expanded card ids.
 */
package app.bluetooth.lock2

import app.lock.LockTabItem
import app.model.LockItem

data class BluetoothPermissionDenied(
  override val selectedTabIndex: Int,
  override val tabs: List<LockTabItem>,
  override val expandedIds: List<String>,
) : TicketListState(
  tabs = tabs,
  expandedIds = expandedIds,
)

/*
 * Has the same fields as LockUnlockError and likewise hands tabs and expanded ids to
 * TicketListState.
 */
package app.bluetooth.lock2

import app.lock.LockTabItem

data class LockingOrUnlocking(
    override val selectedTabIndex: Int,
    override val tabs: List<LockTabItem>,
    override val expandedIds: List<String>,
) : TicketListState(tabs, expandedIds)

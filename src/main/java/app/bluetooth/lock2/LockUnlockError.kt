package app.bluetooth.lock2

/**
 * Tab flags and expanded ids are also passed to the TicketListState base.
 */
data class LockUnlockError(
    override val selectedTabIndex: Int,
    override val tabs: List<Boolean>,
    override val expandedIds: List<String>,
) : TicketListState(tabs, expandedIds)

package app.bluetooth.lock2

import app.lock.LockTabItem

/**
 * The state of the lock access screen (BluetoothLockViewModel): the lock tabs (nearby, all locks), the one
 * selected, and the ids of the locks whose cards are expanded. Each subclass is one situation of the screen
 * (loading, loaded, Bluetooth off, permission denied, locking or unlocking, done, failed).
 */
sealed class TicketListState(
    open val tabs: List<LockTabItem>,
    open val expandedIds: List<String>,
) {
    abstract val selectedTabIndex: Int
}

package app.bluetooth.lock2

import app.model.LockItem

/**
 * Toggles the expanded state of a specific lock in the list.
 */
class ToggleExpandedLock(
  private val lockId: String
) {

  /**
   * Toggles the "expanded" flag on the lock matching [lockId].
   *
   * @param current The current lock item to (possibly) toggle.
   * @return The item with [LockItem.expanded] flipped if its id matches,
   *         otherwise the item unchanged.
   */
  fun toggle(current: LockItem): LockItem =
    if (current.id == lockId) current.copy(expanded = !current.expanded) else current
}

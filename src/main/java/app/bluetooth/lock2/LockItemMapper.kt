package app.bluetooth.lock2

import app.mapper.LockMapper
import app.model.LockItem
import com.quavatra.biz.api.msc.model.Lock

/**
 * Lock domain object → [LockItem] UI model.
 */
class LockItemMapper(
  private val expandedIds: List<String>,
  private val viewModel: BluetoothLockViewModel
) {
  /**
   * Maps a [Lock] to a [LockItem], preserving the expanded state from the
   * caller and checking whether the lock is currently "connected"
   * (i.e. present in the [BluetoothLockViewModel.lockItems] flow).
   */
  suspend fun map(lock: Lock): LockItem {
    val expanded = lock.id in expandedIds
    // Reads a one-time snapshot of lockItems, so a lock that appears in it after this call is
    // still mapped as not connected.
    val connected = viewModel.lockItems.value.any { it.id == lock.id }
    return LockMapper.toLockItem(
      lock = lock,
      expanded = expanded,
      connected = connected,
      options = null
    )
  }
}

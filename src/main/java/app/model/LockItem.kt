package app.model

import com.quavatra.biz.api.msc.model.WeektimeInterval

/**
 * A community lock as the lock list shows it: the lock's own fields (com.quavatra.biz.api.msc.model.Lock), whether its
 * card is [expanded], and whether the lock is [connected] (found nearby over Bluetooth), as LockItemMapper and
 * StateUpdater build it from a Lock. ToggleExpandedLock copies it with [expanded] flipped.
 */
data class LockItem(
    val id: String,
    val locationNote: String,
    val name: String,
    val serialNumber: String,
    val currentlyAccessible: Boolean,
    val autolockDuration: Int?,
    val accessTimes: List<WeektimeInterval>?,
    val expanded: Boolean,
    val connected: Boolean,
) {
    /** [autolockDuration] under the name the lock screen's action reads. */
    val autoLockDuration: Int? get() = autolockDuration
}

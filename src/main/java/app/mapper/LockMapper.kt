package app.mapper

import app.model.LockItem
import com.quavatra.biz.api.msc.model.Lock

/** A backend lock as the lock list shows it. */
object LockMapper {
    /** [lock]'s fields with the card's [expanded] state and whether the lock was found nearby ([connected]). */
    fun toLockItem(lock: Lock, expanded: Boolean, connected: Boolean, options: Any?): LockItem = LockItem(
        id = lock.id,
        locationNote = lock.locationNote,
        name = lock.name,
        serialNumber = lock.serialNumber,
        currentlyAccessible = lock.currentlyAccessible,
        autolockDuration = lock.autolockDuration,
        accessTimes = lock.accessTimes,
        expanded = expanded,
        connected = connected,
    )
}

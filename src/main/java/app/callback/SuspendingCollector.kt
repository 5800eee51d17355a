/*
 * Turns the value of a block into a flow of distinct values, driven by change sets that the
 * snapshot system sends to an apply observer. collectInto registers a listener that feeds a
 * channel, evaluates the block once inside a nested snapshot and emits the result. It then
 * repeatedly waits for change sets. When any of them intersects the observed set, it re-evaluates
 * the block and emits the new value if it differs from the last one. hasAnyOf performs that
 * intersection test by scanning the set's slot metadata directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.callback

import app.base.ComposeLambdaDispatcher
import app.channel.ChannelFailure
import app.collection.SnapshotSet
import app.concurrent.LockMapper
import app.dispatch4.DispatchHandle
import app.dispatch4.DispatchMode
import androidx.compose.runtime.snapshots.advanceGlobalSnapshot
import androidx.compose.runtime.snapshots.applyObservers
import androidx.compose.runtime.snapshots.currentSnapshot
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.flow.FlowCollector
import app.repository.ListUtils

/**
 * Emits the value of [block], then waits for change sets reported to the
 * registered listener. When one of them contains a value that the last
 * evaluation read, the block is evaluated again and the value is emitted if
 * it differs from the previous one.
 */
internal class SuspendingCollector(private val block: () -> Any?) {
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        // observed is handed to every nested snapshot below through access.
        val observed = SnapshotSet()
        val access = AirportTaxiContinuation(observed, 0)
        val changes = LockMapper.createChannel(Int.MAX_VALUE, 6, null)
        val listener = ComposeLambdaDispatcher(changes, 3)
        advanceGlobalSnapshot(DispatchMode.DEFAULT)
        synchronized(lock) {
            // The listener is added to the apply observers under the snapshot lock. handle, built
            // from that listener, is disposed in the finally block however collection ends.
            applyObservers = ListUtils.plus(listener, applyObservers as Collection<*>)
        }
        val handle = DispatchHandle(listener)
        try {
            val firstScope = currentSnapshot().nested(access)
            var last: Any? = try {
                val previous = firstScope.enter()
                try {
                    block()
                } finally {
                    // Leaving restores the previous snapshot even if block throws, and the outer
                    // finally then disposes the nested scope.
                    Snapshot.leave(previous)
                }
            } finally {
                firstScope.dispose()
            }
            collector.emit(last)
            // The loop has no exit, so collection ends only through cancellation or an exception,
            // and both reach the finally block.
            while (true) {
                val global = changes.awaitChange() as Set<*>
                var hit = observed.hasAnyOf(global)
                // Drain the change sets that are already queued.
                while (true) {
                    val polled = changes.poll()
                    // A ChannelFailure or null from poll ends the drain. Queued sets are still
                    // consumed after a hit, so the queue is empty before block runs again.
                    val next = (if (polled is ChannelFailure) null else polled) as Set<*>? ?: break
                    if (!hit && observed.hasAnyOf(next)) hit = true
                }
                if (hit) {
                    // Clearing before re-evaluation drops reads from older evaluations.
                    observed.clear()
                    val scope = currentSnapshot().nested(access)
                    val next = try {
                        val previous = scope.enter()
                        try {
                            block()
                        } finally {
                            Snapshot.leave(previous)
                        }
                    } finally {
                        scope.dispose()
                    }
                    // != uses equals, so a new but equal value is not emitted, and last changes
                    // only when a value is emitted.
                    if (next != last) {
                        last = next
                        collector.emit(next)
                    }
                }
            }
        } finally {
            handle.dispose()
        }
    }
}

/**
 * Scans the occupied slots of this set and returns true as soon as one of its
 * elements is contained in [changed].
 */
private fun SnapshotSet.hasAnyOf(changed: Set<*>): Boolean {
    val elements = elements
    val metadata = metadata
    // A metadata array of size 1 or less makes lastIndex negative, and the set is treated as
    // having no match.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var slot = metadata[i]
            // Metadata holds one byte per slot, eight to a Long, and a byte below 128 marks an
            // occupied slot. This test skips a group in which every byte has its high bit set and
            // its lowest bit clear.
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // This is 8 for every group before lastIndex and 7 for the group at lastIndex. For
                // example, with lastIndex 1, group 0 scans 8 slots and group 1 scans 7.
                val slotCount = 8 - (i - lastIndex).inv().ushr(31)
                for (j in 0 until slotCount) {
                    // Byte j of group i maps to element (i shl 3) + j, so byte 3 of group 2 is
                    // element 19.
                    if ((slot and 0xffL) < 128L && changed.contains(elements[(i shl 3) + j])) {
                        return true
                    }
                    slot = slot shr 8
                }
                // Only the group at lastIndex is shortened, so the scan ends after it.
                if (slotCount != 8) {
                    return false
                }
            }
            if (i == lastIndex) {
                return false
            }
            i++
        }
    }
    return false
}

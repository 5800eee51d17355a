package app.sync2

import app.connection.ConnectionState
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class StaleEntryCleaner(private val owner: ConnectionState) {
    suspend fun clean(scope: CoroutineScope) {
        // The scope is checked before the first pass and then after every one-second pass.
        if (!scope.isActive) return
        do {
            delay(1000L)
            // Entries not seen for more than 10 seconds, except the current key.
            val staleKeys = owner.lastSeen.entries.filter { (it.key != owner.currentKey && !it.value.plusSeconds(10).isAfter(Instant.now())) }.map { it.key }.toSet()
            // The compare-and-set retry keeps concurrent changes to connections from being
            // overwritten.
            while (true) {
                val oldMap = owner.connections.value
                val newMap = oldMap.filterKeys { it !in staleKeys }
                if (owner.connections.compareAndSet(oldMap, newMap)) break
            }
            staleKeys.forEach { owner.lastSeen.remove(it) }
        } while (scope.isActive)
    }
}

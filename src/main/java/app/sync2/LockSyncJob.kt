package app.sync2

import app.connection.ConnectionState
import app.favorites.LockApiContext
import app.locks.fetchLocks
import app.sync.SyncMessage
import com.quavatra.biz.api.msc.model.Lock
import com.google.firebase.messaging.e_2
import java.time.Instant

internal class LockSyncJob(private val owner: ConnectionState, private val releaseOnly: Boolean, private val sessionId: String) {
    suspend fun run(
        flow: SyncMessage,
    ) {
        val lockKey =
            flow.copyright?.noDelayItem?.lockKey ?: return
        if (!lockKey.startsWith("PKES01", false)) return
        val alreadySeen = owner.lastSeen.containsKey(lockKey)
        // Refreshed on every message so the cleaner keeps active keys; only the first sighting
        // goes on.
        owner.lastSeen[lockKey] = Instant.now()
        if (alreadySeen) return
        if (!releaseOnly) {
            owner.release(lockKey, null, flow.session.sessionToken())
            return
        }
        val sanitized = e_2.V(lockKey.substringAfter("PKES01", lockKey))
        // If the lookup yields nothing, the key stays marked seen, so it is not retried until the
        // cleaner drops it.
        val lock =
            fetchLocks(
                owner.apiContext as LockApiContext,
                null,
                sessionId,
                sanitized,
                0,
                1,
            )?.let { lj.m_2.L0(it) as Lock? } ?: return
        owner.release(lockKey, lock, flow.session.sessionToken())
    }
}

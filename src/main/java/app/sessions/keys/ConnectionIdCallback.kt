/*
 * Wraps a CommunityConnection and a String callback as a no-argument function: invoking it reads
 * the connection's id at call time, hands it to onConnectionSelected and returns Unit.
 */
package app.sessions.keys

import com.quavatra.biz.api.msc.model.CommunityConnection
import kotlin.jvm.internal.Lambda

/** Passes the id of the given connection to the callback. */
class ConnectionIdCallback(
    @JvmField val onConnectionSelected: Function1<String, Any?>,
    @JvmField val connection: CommunityConnection,
    @JvmField val classId: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Each branch does the same read and call, so the result is the same whatever classId
        // holds.
        when (classId) {
            0 -> {
                val id = connection.id
                onConnectionSelected.invoke(id)
                return Unit
            }
            1 -> {
                val id = connection.id
                onConnectionSelected.invoke(id)
                return Unit
            }
            2 -> {
                val id = connection.id
                onConnectionSelected.invoke(id)
                return Unit
            }
            else -> {
                val id = connection.id
                onConnectionSelected.invoke(id)
                return Unit
            }
        }
    }
}

/*
 * Maps each incoming Data result to the single entry matching id, picking the result type by kind,
 * and emits that entry to next.
 */
package app.favorites

import app.store3.Data
import com.quavatra.biz.api.msc.model.CommunitiesResult
import com.quavatra.biz.api.msc.model.CommunityConnectionsResult
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentsResult
import kotlinx.coroutines.flow.FlowCollector

// Forwards the entry of the collected result whose id matches, or null when there is none.
class ItemByIdFinder(
    private val next: FlowCollector<Any?>,
    private val id: String,
    private val kind: Int,
) : FlowCollector<Data<*>> {
    override suspend fun emit(value: Data<*>) {
        // Kinds 0 and 1 both read community connections, kind 2 reads communities, and any other
        // value reads search agents.
        when (kind) {
            0 -> {
                // The cast is unchecked, so a kind that mismatches the value fails only when its
                // fields are read.
                val result = value as Data<CommunityConnectionsResult>
                // A null list and a missing match both emit null, so next gets one value per emit.
                next.emit(result.value.communities?.firstOrNull { it.id == id })
            }

            1 -> {
                val result = value as Data<CommunityConnectionsResult>
                next.emit(result.value.communities?.firstOrNull { it.id == id })
            }

            2 -> {
                val result = value as Data<CommunitiesResult>
                next.emit(result.value.communities?.firstOrNull { it.id == id })
            }

            else -> {
                val result = value as Data<RideSharingSearchAgentsResult>
                next.emit(result.value.agents?.firstOrNull { it.identifier == id })
            }
        }
    }
}

package app.billing.result

import app.util.ValueHolder
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import com.quavatra.biz.api.msc.model.CommunityConnectionsResult
import com.quavatra.biz.api.msc.model.GalsaLia
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import com.quavatra.biz.api.msc.model.GalsaLiaMeteringPoint
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow

/**
 * The user's community connections (DI provider 38 binds app.favorites.CommunityRepository, on the
 * CommunityService): the connected, promoted and pending communities, invitations, block list and energy monitors.
 */
interface CommunityConnectionsProvider {
    /** The cached connections whose state is in [states] (all when null), without blocked ones; empty when off. */
    fun filterCommunities(states: List<CommunityConnectionState>?): Flow<List<CommunityConnection>>

    /** The cached connections result as it changes (whether communities can be joined among them); null when off. */
    fun observeCommunityConnections(): Flow<CommunityConnectionsResult?>

    /** The user's community connections from the server (GET communities); null when communities are off. */
    suspend fun fetchCommunityConnections(): CommunityConnectionsResult?

    /** The communities the user can join (GET communities, state CONNECTABLE); null without a token. */
    suspend fun fetchCommunities(): List<CommunityConnection>?

    /** Confirms the connection to [communityId] (PUT communities/{id}/confirm): true when the server took it. */
    suspend fun isBlocked(communityId: String): Boolean

    /** The ids of the communities the user has blocked on this device. */
    fun getBlockedCommunities(): List<String>

    /** The cached connection [communityId], null when the user has none with that id. */
    suspend fun observeConnections(communityId: String?): CommunityConnection?

    /**
     * Declines the invitation of [communityId] (PUT communities/{id}/decline): an empty holder when declined, else
     * whether the server refused because the connection can't be declined.
     */
    suspend fun declineConnection(communityId: String): ValueHolder<Boolean>

    /** The community [communityId] (GET communities/{id}), null when it doesn't exist or can't be loaded. */
    suspend fun fetchCommunityIfCommunityExists(communityId: String): CommunityConnection?

    /** The energy monitors of the community [id] (GET communities/{id}/energyMonitors), null without a token. */
    suspend fun getEnergyMonitorsById(id: String): List<GalsaLia>?

    /**
     * The metering point [meteringPointId] of the energy monitor [monitorId] with its data in [interval] steps over the
     * period of [interval] that [date] lies in (GET energyMonitors/{id}/meteringPoints/{meteringPointId}); null without a token.
     */
    suspend fun getMeteringPoint(monitorId: String, meteringPointId: String, interval: GalsaLiaDataInterval, date: OffsetDateTime): GalsaLiaMeteringPoint?
}

package app.favorites

import android.content.SharedPreferences
import android.os.LocaleList
import app.auth3.AuthGateway
import app.errors.ErrorHandler
import app.msc.service.CommunityService
import app.msc.service.GalsaLiaService
import app.billing.result.CommunityConnectionsProvider
import app.store3.DefaultDatabaseStore
import app.util.ValueHolder
import app.msc.service.ConnectionStatus
import api.msc.client.ParamList
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.FluidGoFeature
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import com.quavatra.biz.api.msc.model.CommunityConnectionsResult
import com.quavatra.biz.api.msc.model.Coupon
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.GalsaLia
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import com.quavatra.biz.api.msc.model.GalsaLiaMeteringPoint
import java.time.OffsetDateTime
import com.quavatra.biz.api.msc.model.PointsTransaction
import com.google.firebase.components.A
import app.store3.NoValue
import app.store3.DataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class CommunityRepository(
    internal val communityApi: CommunityService,
    database: FluidGoDatabase,
    private val errorHandler: ErrorHandler,
    internal val tokenProvider: AuthGateway,
    private val sharedPreferences: SharedPreferences,
    internal val galsaLiaApi: GalsaLiaService
) : CommunityConnectionsProvider {
    private val communityConnectionsCache = DefaultDatabaseStore(
        name = "community_connections",
        type = CommunityConnectionsResult::class.java,
        database = database,
        defaultFetcher = ::fetchCommunityConnections,
        errorHandler = errorHandler::performErrorHandling
    )

    /**
     * Read once at construction, so a later change to the flavor features is not picked up by this
     * instance.
     */
    private val communitiesEnabled: Boolean =
        FlavorConfig.get().general.features.contains(FluidGoFeature.Communities)

    override suspend fun fetchCommunityConnections(): CommunityConnectionsResult? {
        // When the feature is off, this returns null before any token lookup or network call, and
        // the cache receives null.
        if (!communitiesEnabled) return null
        val token = tokenProvider.A() ?: return null

        val locales = LocaleList.getDefault().toLanguageTags()

        // Only connected, promoted and pending connections are cached here; connectable ones are
        // fetched separately by fetchCommunities.
        return communityApi.getCommunities(
            locales,
            token,
            states = ParamList(
                ConnectionStatus.CONNECTED.value,
                ConnectionStatus.PROMOTED.value,
                ConnectionStatus.REQUEST_PENDING.value
            )
        )
    }

    /**
     * Confirms the connection to [communityId] (PUT communities/{id}/confirm): true when the server took it. Any
     * error handled by errorHandler, or a null result, yields false.
     */
    override suspend fun isBlocked(communityId: String): Boolean =
        errorHandler.withErrorHandling(false) {
            FetchPlaceCoroutine(this, communityId).fetch() as Boolean
        } ?: false

    override fun getBlockedCommunities(): List<String> {
        // A missing key gives an empty list; the set's order is not kept.
        return sharedPreferences.getStringSet("communities_block_list", emptySet())?.toList() ?: emptyList()
    }

    /**
     * first() returns the match from the cache's first emission, or null if no connection has that
     * id; it does not keep observing.
     */
    override suspend fun observeConnections(communityId: String?) =
        results()
            .map { result -> result?.communities.orEmpty() }
            .map { communities -> communities.find { it.id == communityId } }
            .first()

    /**
     * Unlike fetchCommunityConnections, this skips the communitiesEnabled check and bypasses the
     * cache.
     */
    override suspend fun fetchCommunities(): List<CommunityConnection>? {
        val token = tokenProvider.A() ?: return null
        val result = communityApi.getCommunities(
            LocaleList.getDefault().toLanguageTags(),
            token,
            states = ParamList(CommunityConnectionState.CONNECTABLE.toString())
        )
        return result.communities
    }

    suspend fun fetchPointsTransactions(
        communityId: String,
        page: Int,
        pageSize: Int
    ): List<PointsTransaction>? {
        val token = tokenProvider.A()
        val locales = LocaleList.getDefault().toLanguageTags()
        val result = communityApi.getCommunityPoints(communityId, page, pageSize, locales, token)
        return result.transactions
    }

    suspend fun fetchCoupons(communityId: String, page: Int, pageSize: Int): List<Coupon>? {
        val token = tokenProvider.A()
        val locales = LocaleList.getDefault().toLanguageTags()
        return communityApi.getCommunityCoupons(communityId, page, pageSize, locales, token)
            .coupons
    }

    /** Redeems the coupon [mobileNumber] of [communityId] (PUT communities/{id}/coupons/{couponId}/redeem). */
    suspend fun removeCommunityConnection(communityId: String, mobileNumber: String): Boolean {
        val token = tokenProvider.A()
        return communityApi.redeemCoupon(
            communityId, mobileNumber,
            LocaleList.getDefault().toLanguageTags(), token
        ).isSuccessful
    }

    /**
     * The coupon screens' name for [removeCommunityConnection]: redeems the coupon [couponId] of [communityId]. The
     * coupon's points leave the balance that the connections carry (Home, the points history), so they load again.
     */
    suspend fun updateFlag(communityId: String, couponId: String): Boolean =
        removeCommunityConnection(communityId, couponId).also { if (it) reload() }

    // An empty holder means the decline succeeded; otherwise it tells whether the
    // server refused because the connection cannot be declined.
    override suspend fun declineConnection(communityId: String): ValueHolder<Boolean> {
        try {
            val token = tokenProvider.A()
            val response = communityApi.declineCommunity(
                communityId,
                LocaleList.getDefault().toLanguageTags(),
                token
            )
            if (response.isSuccessful) return ValueHolder(null)
            val error = ServerErrorParser.fromResponse(response)
            if (error != null) return ValueHolder(error.errorCode == ErrorCode.CONNECTION_NOT_DECLINABLE)
            // An error body that cannot be parsed is reported the same as any other refusal.
            return ValueHolder(false)
        } catch (e: Exception) {
            // Network or parsing failures also report false rather than not declinable.
            return ValueHolder(false)
        }
    }

    override fun filterCommunities(states: List<CommunityConnectionState>?) =
        if (communitiesEnabled) {
            // The block list is read once when the flow is built, so later changes to it do not
            // affect this flow.
            val blockedCommunities = getBlockedCommunities()
            results()
                .map { result -> result?.communities.orEmpty() }
                .map { communities ->
                    communities.filter {
                        // A null states means no state filter, while an empty list lets nothing
                        // through; blocked ids are always excluded.
                        it.id !in blockedCommunities && (states == null || it.state in states)
                    }
                }
        }
        else flow { emit(emptyList<CommunityConnection>()) }

    override suspend fun fetchCommunityIfCommunityExists(communityId: String): CommunityConnection? {
        // Without a token, or when the server doesn't know the community (or can't be reached), there is none.
        val token = tokenProvider.A() ?: return null
        return try {
            communityApi.getCommunity(communityId, LocaleList.getDefault().toLanguageTags(), token)
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getEnergyMonitorsById(id: String): List<GalsaLia>? =
        LoadEnergyMonitors(this, id).invoke() as List<GalsaLia>?

    override suspend fun getMeteringPoint(monitorId: String, meteringPointId: String, interval: GalsaLiaDataInterval, date: OffsetDateTime) =
        LoadGalsaLiaData(this, monitorId, meteringPointId, interval, date).invoke() as GalsaLiaMeteringPoint?

    /** The cached connections, then each new result; a failed load gives null (no cached value yet is skipped). */
    private fun results(): Flow<CommunityConnectionsResult?> =
        communityConnectionsCache.asFlow().filter { it !is NoValue }.map { it.dataOrNull() as CommunityConnectionsResult? }

    override fun observeCommunityConnections(): Flow<CommunityConnectionsResult?> = if (communitiesEnabled) results() else flow { emit(null) }

    /** Forgets the cached connections (kept and stored); the next read loads them again. */
    suspend fun refresh() = communityConnectionsCache.clearAll()

    /** Loads the connections from the server again (after a join): the cache and its readers get the new ones. */
    suspend fun reload() = communityConnectionsCache.fetchWith(DataSource.Remote)
}

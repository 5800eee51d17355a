package app.favorites

import android.os.LocaleList
import app.auth3.AuthGateway
import app.errors.ErrorHandler
import app.msc.service.RideSharingApi
import app.billing.result.RideSharingCommunitiesProvider
import app.store3.DefaultDatabaseStore
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.FluidGoFeature
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.biz.api.msc.model.CommunitiesResult
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import com.google.firebase.components.A
import kotlinx.collections.immutable.toPersistentList
import app.store3.NoValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RideSharingRepository(
    private val rideSharingApi: RideSharingApi,
    errorHandler: ErrorHandler,
    database: FluidGoDatabase,
    private val tokenProvider: AuthGateway
) : RideSharingCommunitiesProvider {
    private val communitiesCache = DefaultDatabaseStore(
        name = "ride_sharing_communities",
        type = CommunitiesResult::class.java,
        database = database,
        defaultFetcher = ::fetchRideSharingCommunities,
        errorHandler = errorHandler::performErrorHandling
    )

    private suspend fun fetchRideSharingCommunities(): CommunitiesResult? {
        val token = tokenProvider.A()
        // The token is requested even when the feature is off; either case returns null.
        if (token == null || !FlavorConfig.get().general.features.contains(FluidGoFeature.RideSharing)) {
            return null
        }
        val locales = LocaleList.getDefault().toLanguageTags()
        return rideSharingApi.getCommunities(locales, token)
    }

    /**
     * Returns a snapshot from the cache's first emission; a null list becomes empty.
     */
    override suspend fun observeRideSharingCommunities() =
        results()
            .map { result -> result?.communities }
            .map { communities -> communities.orEmpty() }
            .first()

    override suspend fun observeCommunity(communityId: String) =
        results()
            .map { result -> result?.communities.orEmpty() }
            .map { communities -> communities.find { it.id == communityId } }
            .first()

    /**
     * The ids of the ride-sharing communities the user is in. Returns null when the feature is off, as distinct from
     * an empty list.
     */
    suspend fun observeRideSharingConnections() =
        if (FlavorConfig.get().general.features
                .contains(FluidGoFeature.RideSharing)
        ) {
            results()
                .map { result -> result?.communities.orEmpty() }
                // The user is a member of each community that shares rides with them: their ids.
                .map { communities -> communities.map { it.id } }
                .first()
        } else null

    /**
     * Unlike the methods above, this keeps emitting on every cache update; a null list becomes an
     * empty persistent list.
     */
    override fun communityFlow() = results()
        .map { result -> result?.communities }
        .map { communities -> communities?.toPersistentList().orEmpty() }

    /** The cached result, then each new one; a failed load gives null (no cached value yet is skipped). */
    private fun results(): Flow<CommunitiesResult?> =
        communitiesCache.asFlow().filter { it !is NoValue }.map { it.dataOrNull() as CommunitiesResult? }

    /** Collecting it keeps the communities (and so the ride-sharing selection) loaded and up to date. */
    override fun observeRideSharingSelectedState(): Flow<Any?> = results()

    /** The ride-sharing TSP's id ([CommunitiesResult.rideSharingTspId]): its icon marks ride offers. */
    override suspend fun getCommunityId(): String = results().first()?.rideSharingTspId.orEmpty()
}

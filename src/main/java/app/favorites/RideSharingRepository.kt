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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RideSharingRepository(
    private val rideSharingApi: RideSharingApi,
    errorHandler: ErrorHandler,
    database: FluidGoDatabase,
    private val tokenProvider: AuthGateway
) : RideSharingCommunitiesProvider {
    private val communitiesCache = DefaultDatabaseStore(
        key = "ride_sharing_communities",
        clazz = CommunitiesResult::class.java,
        database = database,
        fetchCallback = ::fetchRideSharingCommunities,
        errorHandler = errorHandler::performErrorHandling
    )

    private suspend fun fetchRideSharingCommunities(): CommunitiesResult? {
        val token = A(tokenProvider)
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
        communitiesCache.asFlow()
            .map { result -> result.communities }
            .map { communities -> communities.orEmpty() }
            .first()

    override suspend fun observeCommunity(communityId: String) =
        communitiesCache.asFlow()
            .map { result -> result.communities.orEmpty() }
            .map { communities -> communities.find { it.id == communityId } }
            .first()

    /**
     * Returns null when the feature is off, as distinct from an empty list.
     */
    suspend fun observeRideSharingConnections() =
        if (FlavorConfig.get().general.features
                .contains(FluidGoFeature.RideSharing)
        ) {
            communitiesCache.asFlow()
                .map { result -> result.communities.orEmpty() }
                .map { communities ->
                    communities
                        .mapNotNull { it.connections }
                        .filterNot { connection ->
                            connection.connectionState == CommunityConnectionState.CONNECTABLE ||
                                    connection.connectionState ==
                                    CommunityConnectionState.ONBOARDING
                        }
                }
                .first()
        } else null

    /**
     * Unlike the methods above, this keeps emitting on every cache update; a null list becomes an
     * empty persistent list.
     */
    override fun communityFlow() = communitiesCache.asFlow()
        .map { result -> result.communities }
        .map { communities -> communities?.toPersistentList().orEmpty() }
}

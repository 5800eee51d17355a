package app.billing.result

import com.quavatra.biz.api.msc.model.Community
import kotlinx.coroutines.flow.Flow

/**
 * The communities the user shares rides in (DI provider 48 binds app.favorites.RideSharingRepository, on
 * GET driver/communities).
 */
interface RideSharingCommunitiesProvider {
    /** The ride-sharing communities as the cache first gives them; empty when none. */
    suspend fun observeRideSharingCommunities(): List<Community>

    /** The ride-sharing community [communityId], null when the user is in none with that id. */
    suspend fun observeCommunity(communityId: String): Community?

    /** The ride-sharing communities, again on every change of the cache. */
    fun communityFlow(): Flow<List<Community>>

    /** Keeps the ride-sharing selection state of the communities up to date while it is collected. */
    fun observeRideSharingSelectedState(): Flow<Any?>

    /** The id of the ride-sharing community whose icon marks ride offers (the icon's file name). */
    suspend fun getCommunityId(): String

    /** The ride-sharing communities, as [observeRideSharingCommunities] gives them (the screens' name). */
    suspend fun getCommunities(): List<Community>? = observeRideSharingCommunities()

    /** The file name of the icon that marks ride offers: the community id [getCommunityId] gives. */
    suspend fun loadRideSharingIconName(): String = getCommunityId()
}

package app.communities

import com.quavatra.biz.api.msc.model.CommunityConnection

/**
 * Holds the previous list and join flag while refresh() reloads.
 */
data class UserRefresh(
    override val communities: List<CommunityConnection>?,
    override val showJoinCommunities: Boolean
) : PagedState<CommunityConnection>(communities, showJoinCommunities)

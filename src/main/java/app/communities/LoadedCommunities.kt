package app.communities

import com.quavatra.biz.api.msc.model.CommunityConnection

/**
 * State after a load; the list may be null.
 */
data class Loaded(
    override val communities: List<CommunityConnection>?,
    override val showJoinCommunities: Boolean
) : PagedState<CommunityConnection>(communities, showJoinCommunities)

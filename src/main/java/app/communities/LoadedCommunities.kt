/*
 * Paged state carrying a fetched community list and the join-communities flag.
 */
package app.communities

import com.quavatra.biz.api.msc.model.CommunityConnection

data class Loaded(
    val communities: List<CommunityConnection>?,
    val showJoinCommunities: Boolean
) : PagedState(communities, showJoinCommunities)

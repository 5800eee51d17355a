/*
 * Paged state shown during a user-triggered refresh, keeping the previous list.
 */
package app.communities

import com.quavatra.biz.api.msc.model.CommunityConnection

data class UserRefresh(
    val communities: List<CommunityConnection>?,
    val showJoinCommunities: Boolean
) : PagedState(communities, showJoinCommunities)

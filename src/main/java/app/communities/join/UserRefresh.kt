package app.communities.join

/**
 * A refresh requested by the user, keeping the previously shown communities.
 */
data class UserRefresh(override val communities: List<Any>?): CommunitiesState(communities = communities)

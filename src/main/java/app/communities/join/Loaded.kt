package app.communities.join

/**
 * The communities have been loaded.
 */
data class Loaded(override val communities: List<Any>?): CommunitiesState(communities = communities)

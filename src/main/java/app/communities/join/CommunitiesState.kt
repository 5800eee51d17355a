package app.communities.join

/**
 * The state of the join-communities screen: the communities the user can join ([communities], null before they
 * have been loaded). [Loaded] after a fetch, [UserRefresh] while a refresh asked for by the user runs, and
 * [AppStateProvider.preLoading] before the first fetch.
 */
abstract class CommunitiesState(open val communities: List<Any>?)

package routing

/** The activity's navigator under the name NewsListActivity uses. */
typealias ActivityNavigator = app.debug.NavigationDispatcher

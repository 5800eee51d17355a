package activitynavigation

/** The activity's navigator under the name app/account/AccountSuspendLambda.kt uses. */
typealias ActivityNavigator = app.debug.NavigationDispatcher

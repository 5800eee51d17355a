package app.navigation

// Renamed names of navigation classes, joined to the library classes.
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
typealias NamedNavArgumentBuilder = androidx.navigation.NavArgumentBuilder
typealias NavController = androidx.navigation.NavController
typealias NavDestination = androidx.navigation.NavDestination
typealias NavGraph = androidx.navigation.NavGraph
typealias NavHostController = androidx.navigation.NavHostController
typealias NavOptionsBuilder = androidx.navigation.NavOptionsBuilder
typealias NavTypes<T> = androidx.navigation.NavType<T>
typealias PopUpToBuilder = androidx.navigation.PopUpToBuilder

package app.navigation

// Renamed names of navigation classes, joined to the library classes.
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder

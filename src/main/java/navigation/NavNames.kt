package navigation

// Renamed navigation classes, joined to the library classes.
typealias NavController = androidx.navigation.NavController

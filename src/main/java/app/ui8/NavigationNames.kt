package app.ui8

// Names of Navigation classes, joined to the library classes.
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavController = androidx.navigation.NavController

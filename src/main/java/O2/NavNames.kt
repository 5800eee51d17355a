package O2

// Obfuscated names of navigation / navigation-compose classes, joined to the library classes.
typealias B_2 = androidx.navigation.NavDestination

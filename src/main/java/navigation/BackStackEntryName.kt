package navigation

/** The obfuscated name of androidx.navigation's NavBackStackEntry (destination.route, arguments). */

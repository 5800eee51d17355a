package O2

// Obfuscated names of navigation / navigation-compose classes, joined to the library classes.
typealias m_2 = androidx.navigation.NavBackStackEntry
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias I_2 = androidx.navigation.NavHostController
typealias Y_2 = androidx.navigation.Navigator<*>
typealias F_2 = androidx.navigation.NavGraphBuilder
typealias g_2 = androidx.navigation.NavArgumentBuilder
typealias B_2 = androidx.navigation.NavDestination
typealias W_2<T> = androidx.navigation.NavType<T>
typealias s_2 = androidx.navigation.NavController
typealias h_2 = androidx.navigation.NavBackStackEntry.Companion

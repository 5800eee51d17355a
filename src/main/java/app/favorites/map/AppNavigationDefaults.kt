package app.favorites.map

import androidx.navigation.NavOptions

/** The navigation options the map's screens navigate with. */
object AppNavigationDefaults {
    val NAV_OPTIONS: NavOptions = NavOptions.Builder().build()
}

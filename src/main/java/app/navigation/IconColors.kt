package app.navigation

import androidx.annotation.DrawableRes

/**
 * A destination of the main screen's bottom bar: its navigation route, the icon shown in light theme
 * and the one shown in dark theme, and its label. [HomeDestination], [NearbyDestination],
 * [NewsDestination], [ProfileDestination] and [ServicesDestination] are the five; ScreenType.toScreen
 * maps the configured screens to them.
 */
abstract class IconColors(
    val route: String,
    @param:DrawableRes val lightIcon: Int,
    @param:DrawableRes val darkIcon: Int,
    val label: String,
)

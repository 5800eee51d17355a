package app.navigation

import androidx.annotation.DrawableRes

/**
 * A destination of the main screen's bottom bar: its navigation route, its icon ([lightIcon], e.g.
 * ic_tab_home), the icon shown while it is selected ([darkIcon], e.g. ic_tab_home_selected) and its
 * label. [HomeDestination], [NearbyDestination],
 * [NewsDestination], [ProfileDestination] and [ServicesDestination] are the five; ScreenType.toScreen
 * maps the configured screens to them.
 */
abstract class IconColors(
    val route: String,
    @param:DrawableRes val lightIcon: Int,
    @param:DrawableRes val darkIcon: Int,
    val label: String,
)

/*
 * Maps a configured ScreenType to the destination used in MainViewModel's screen and bottom-bar
 * state.
 */
package app.navigation

import app.clock.LiteRuntimeException
import com.quavatra.android.fluidhub.common.config.ScreenType

/**
 * Any type other than these five throws.
 */
fun ScreenType.toScreen(): IconColors = when (this) {
    ScreenType.Home -> HomeDestination.HOME
    ScreenType.Profile -> ProfileDestination.PROFILE
    ScreenType.Services -> ServicesDestination.SERVICES
    ScreenType.Nearby -> NearbyDestination.NEARBY
    ScreenType.News -> NewsDestination.NEWS
    else -> throw LiteRuntimeException(false)
}

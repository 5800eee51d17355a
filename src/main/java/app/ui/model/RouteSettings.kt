/*
 * Groups a route sort mode with an optional maximum number of changes and an optional walking
 * speed.
 */
package app.ui.model

import app.msc.service.WalkSpeed
import com.quavatra.android.fluidhub.common.config.RouteSortMode

data class RouteSettings(
    val sortMode: RouteSortMode,
    val maxChanges: Int?,
    val walkingSpeed: WalkSpeed?
)

/*
 * Keys match only when icon, color, type and selected flag all match.
 */
package app.map.marker

import app.map.MarkerType
import app.ui.support.ScreenHelpers

internal data class MarkerCacheKey(
    val icon: ScreenHelpers,
    val color: String?,
    val type: MarkerType,
    val selected: Boolean
)

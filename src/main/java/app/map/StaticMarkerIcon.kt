/*
 * Drawable-resource icon; with allowResize false it keeps ORIGINAL size, selected or not.
 */
package app.map

import androidx.annotation.DrawableRes
import app.ui.support.ScreenHelpers

data class StaticMarkerIcon(
    @DrawableRes val asset: Int,
    val label: String? = null,
    val allowResize: Boolean = false,
) : ScreenHelpers()

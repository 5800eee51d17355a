/*
 * Marker icon drawn from a drawable resource, with an optional label; allowResize is false by
 * default.
 */
package app.journey

import androidx.annotation.DrawableRes

data class StaticMarkerIcon(
    @DrawableRes val asset: Int,
    val label: String? = null,
    val allowResize: Boolean = false,
) : MarkerIcon()

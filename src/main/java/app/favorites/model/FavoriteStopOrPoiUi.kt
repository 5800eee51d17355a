/*
 * Holds one favorite's id and title, plus a pin bitmap that may be null.
 */
package app.favorites.model

import android.graphics.Bitmap

data class FavoriteStopOrPoiUi(
    val id: String,
    val title: String,
    val locationPin: Bitmap?
)

/*
 * Holds one transport service entry for display, with an optional booking callback.
 */
package app.service

import android.graphics.Bitmap
import com.quavatra.biz.api.msc.model.Tsp

data class ServiceItemUI(
    val id: String,
    val title: String,
    val icon: Bitmap?,
    val tsp: Tsp?,
    val onBookTspClick: ((Tsp) -> Unit)?
)

/*
 * Immutable value for one location search result, with an optional icon, last-used time and
 * selection state.
 */
package app.locations

import android.graphics.Bitmap
import androidx.compose.runtime.Immutable

@Immutable
data class SearchItem(
    val locationId: String,
    val name: String,
    val tspId: String?,
    val locationGroupId: String?,
    val lastUsed: Long,
    val icon: Bitmap?,
    val isSelected: Boolean,
)

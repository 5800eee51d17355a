/*
 * Holds one entry for a map settings list: its item type, label, enabled flag, optional icon and
 * search type.
 */
package app.map3

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import app.billing.result.SearchType

data class SettingItem(
    val uiSettingType: MapItemType,
    val tspId: String? = null,
    val label: String?,
    val enabled: Boolean = false,
    val icon: Bitmap? = null,
    @DrawableRes val iconResource: Int? = null,
    val settingType: SearchType?,
)

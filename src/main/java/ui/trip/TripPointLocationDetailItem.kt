/*
 * Describes one location detail row. The short constructor leaves out the label and turns off both
 * the divider and bold text.
 */
package ui.trip

import android.graphics.Bitmap

data class TripPointLocationDetailItem(
        val text: String?,
        val label: String?,
        val icon: Bitmap?,
        val isTopDividerVisible: Boolean,
        val isTextBold: Boolean
) {
    constructor(text: String?, icon: Bitmap?) : this(text, null, icon, false, false)
}

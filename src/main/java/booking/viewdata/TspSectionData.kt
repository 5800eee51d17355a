/*
 * Provider title and logo image for a booking, both optional.
 */
package booking.viewdata

import android.graphics.Bitmap

data class TspSectionData(
    val tspTitle: String?,
    val tspBitmap: Bitmap?
)

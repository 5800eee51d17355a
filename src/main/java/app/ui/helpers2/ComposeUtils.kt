package app.ui.helpers2

import android.graphics.Bitmap
import android.graphics.Matrix

/** Bitmap helpers of the photo screen. */
object ComposeUtils {

    /** A copy of [bitmap] turned clockwise by [degrees] (the photo's EXIF orientation: 90, 180 or 270). */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}

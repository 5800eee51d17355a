package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object ImageUtils {
    /** An icon's image file ([bytes]) as a bitmap; null without bytes or when they are no image. */
    fun decodeIcon(bytes: ByteArray?): Bitmap? = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}

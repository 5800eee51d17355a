package app.ui.helpers2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import app.callback2.CompletionListener
import app.debug.NavigationDispatcher
import app.geo.SituationType2
import app.shared.util.SharedHelpers

/** Bitmap and photo-result helpers of the photo screen and the screens that open it. */
object ComposeUtils {

    /** A copy of [bitmap] turned clockwise by [degrees] (the photo's EXIF orientation: 90, 180 or 270). */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Hands the photo screen's result to [listener]: on success the photo's bytes (the "photo" extra is a cache key,
     * resolved as every received object is) with the "photo_type" the screen was opened with; when taking or picking
     * failed (result codes 9003-9005, as the expense screen reads them) onComplete. A cancelled pick and other
     * requests' results are left alone.
     */
    @JvmStatic
    fun handleImageEditResult(listener: CompletionListener, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != NavigationDispatcher.PHOTO_REQUEST_CODE) return
        when (resultCode) {
            Activity.RESULT_OK -> {
                val bytes = data?.extras?.get("photo")?.let { SharedHelpers.getReceivedObject(it) } as ByteArray?
                val type = data?.extras?.getSerializable("photo_type") as SituationType2?
                listener.onChunk(type, bytes)
            }
            9003, 9004, 9005 -> listener.onComplete()
        }
    }
}

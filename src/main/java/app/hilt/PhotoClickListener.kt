/*
 * Handles the buttons of the photo crop screen. Arity 0 takes the cropped bitmap and writes it as
 * a JPEG to a temporary file off the main thread. It then recompresses that file with Compressor
 * using CompressLambda.DEFAULT and returns the result to the caller through KeyedLruCache. Any
 * other arity closes the screen with no result set.
 */
package app.hilt

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.cache.KeyedLruCache
import id.zelory.compressor.Compressor
import io.sentry.instrumentation.file.SentryFileOutputStream
import com.quavatra.android.fluidhub.ui.feature.media.photo.PhotoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.cropper.CropViewBinding
import java.io.File

class PhotoClickListener(
    private val activity: PhotoActivity,
    private val arity: Int,
) : View.OnClickListener{
    override fun onClick(button: View) {
        when (arity) {
            0 -> photo_click_listener(button)
            else -> activity.finish()
        }
    }

    private fun photo_click_listener(button: View) {
        val cropImageView = (activity.binding as CropViewBinding).cropView
        val croppedBitmap = cropImageView.getCroppedImage()
        // With no cropped image nothing happens and the screen stays open.
        if (croppedBitmap != null) {
            activity.lifecycleScope.launch {
                val imageByteArray = withContext(Dispatchers.IO) {
                    // If this is null, createTempFile falls back to the system temporary
                    // directory.
                    val imageNebStoreDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    val compressedFile = File.createTempFile(
                        "JPEG_temporary_compressed_image",
                        ".jpg",
                        imageNebStoreDir
                    )
                    // Quality 90 is applied here, before Compressor applies its own constraints to
                    // the file.
                    SentryFileOutputStream.Factory.create(compressedFile.outputStream(), compressedFile).use { fos ->
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                        fos.flush()
                        fos.close()
                    }

                    val persistedFile = withContext(Dispatchers.IO) {
                        Compressor.compress(
                            compressionPatch = CompressLambda.DEFAULT,
                            context = activity,
                            imageFile = compressedFile,
                        )
                    }

                    // The compressed result is read into memory first, and only then is the
                    // temporary input file deleted.
                    persistedFile.readBytes().also { compressedFile.delete() }
                }
                val output = Intent().apply {
                    // The extra holds whatever the cache's put returns for these bytes, not the
                    // bytes themselves.
                    putExtra("photo", KeyedLruCache.lazyInstance.value.put(imageByteArray))
                    val intent = activity.intent
                    // photo_type is copied from the launching intent and is null when that extra
                    // is absent.
                    putExtra("photo_type", intent.extras?.getSerializable("photo_type"))
                    putExtra("file_uri", activity.photoUri.toString())
                }
                activity.setResult(Activity.RESULT_OK, output)
                activity.finish()
            }
        }
    }

}

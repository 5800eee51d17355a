package app.crop

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageActivity

class CropActivityResultHandler(private val activity: CropImageActivity, private val kind: Int) :
    ActivityResultCallback<Any?> {
    /**
     * kind 0 receives a picked Uri (null when nothing was chosen); any other kind receives a
     * permission result that must be a non-null Boolean.
     */
    override fun onActivityResult(uri: Any?) {
        when (kind) {
            0 -> {
                val uri = uri as Uri?
                val i = CropImageActivity.Y
                if (uri == null) {
                    activity.q()
                } else {
                    // The Uri is stored even when d is null, so it is only saved and not loaded
                    // until later.
                    activity.b = uri
                    val cropImageView = activity.d
                    if (cropImageView != null) {
                        cropImageView.setImageUriAsync(uri)
                    }
                }
            }

            else -> {
                val isGranted = uri as Boolean
                val i = CropImageActivity.Y
                if (isGranted) {
                    // f must have been set before the permission request; if it is null, the
                    // result is handled like a cancel.
                    val pendingCameraUri = activity.f
                    if (pendingCameraUri == null) {
                        activity.q()
                    } else {
                        activity.b = pendingCameraUri
                        val cropImageView = activity.d
                        if (cropImageView != null) {
                            cropImageView.setImageUriAsync(pendingCameraUri)
                        }
                    }
                } else {
                    activity.q()
                }
            }
        }
    }
}

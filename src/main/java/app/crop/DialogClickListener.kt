package app.crop

import android.content.DialogInterface
import com.canhub.cropper.CropImageActivity
import com.ixsafen.android.sdk.capture.utils.AlertDialogUtilKt

class DialogClickListener(private val kind: Int, private val callback: (BuildTripPointContinuation) -> Unit) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val i = CropImageActivity.Y
                // Choice 0 maps to CAMERA; any other choice, including an unexpected index, maps
                // to GALLERY.
                callback(if (which == 0) BuildTripPointContinuation.CAMERA else BuildTripPointContinuation.GALLERY)
            }

            else -> AlertDialogUtilKt.b(callback, dialog, which)
        }
    }
}

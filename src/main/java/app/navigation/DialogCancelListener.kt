/*
 * Passes a dialog's cancel event to one of four receivers picked by kind: MainActivity's own
 * handler, a function given the dialog, or static helpers on CaptureActivity and
 * NfcScanBottomDialog.
 */
package app.navigation

import android.content.DialogInterface
import com.quavatra.android.fluidhub.ui.main.MainActivity
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanBottomDialog

class DialogCancelListener(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // Any kind other than 0, 1 or 2 takes the last branch, and target must be the type its
        // branch casts to.
        when (kind) {
            0 -> (target as MainActivity).onDialogCancelled()
            1 -> (target as (DialogInterface?) -> Unit).invoke(dialog)
            2 -> CaptureActivity.o(target as CaptureActivity, dialog)
            else -> NfcScanBottomDialog.a(target as NfcScanBottomDialog, dialog)
        }
    }
}

package app.crop

import android.content.DialogInterface
import android.view.KeyEvent
import com.canhub.cropper.CropImageActivity

class BackKeyListener(private val activity: CropImageActivity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        val i = CropImageActivity.Y
        // Back key (4) on key-up (1) only, so a single press closes once; event must be non-null
        // here.
        if (keyCode == 4 && event!!.action == 1) {
            activity.q()
            activity.finish()
        }
        // Returning true consumes every key, so no other key reaches the dialog.
        return true
    }
}

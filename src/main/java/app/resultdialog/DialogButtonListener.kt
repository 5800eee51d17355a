/*
 * Sends a button tap to the fragment's negative callback (kind 0) or positive callback, then
 * dismisses when the options ask; null options never dismiss.
 */
package app.resultdialog

import android.view.View

class DialogButtonListener(
    private val fragment: ResultDialogFragment,
    private val options: ResultDialogOptions?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.onNegativeClick()
            else -> fragment.onPositiveClick()
        }
        if (options != null && options.dismissAfterButtonClick) {
            fragment.dismiss()
        }
    }
}

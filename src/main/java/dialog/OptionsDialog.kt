package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resultdialog.ResultDialogOptions

/**
 * A question with the texts and buttons of its [ResultDialogOptions] (title, message, positive / negative button,
 * each button hidden on request, cancelable or not). The answer goes to the listener given to [showDialog] as a
 * Bundle: [RESULT_POSITIVE] true for the positive button, false for the negative one.
 */
class OptionsDialog : DialogFragment() {
    private var onResult: ((Bundle) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val options = requireArguments().getParcelable<ResultDialogOptions>(ARG_OPTIONS)!!
        isCancelable = options.isCancelable
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(options.title)
            .setMessage(listOfNotNull(options.message, options.errorMessage).joinToString("\n\n"))
        if (!options.hidePositiveButton) {
            builder.setPositiveButton(options.positiveButtonText) { _, _ -> answer(true, options) }
        }
        if (!options.hideNegativeButton) {
            builder.setNegativeButton(options.negativeButtonText) { _, _ -> answer(false, options) }
        }
        return builder.create()
    }

    private fun answer(positive: Boolean, options: ResultDialogOptions) {
        onResult?.invoke(bundleOf(RESULT_POSITIVE to positive))
        if (options.dismissAfterButtonClick) dismiss()
    }

    companion object {
        /** The answer's key: true when the positive button was pressed. */
        const val RESULT_POSITIVE = "result_positive"
        private const val ARG_OPTIONS = "options"
        private const val TAG = "options_dialog"

        /** Shows the dialog for [options]; [onResult] gets the answer. */
        fun showDialog(fragmentManager: FragmentManager, options: ResultDialogOptions, onResult: (Bundle) -> Unit) {
            OptionsDialog().apply {
                arguments = bundleOf(ARG_OPTIONS to options)
                this.onResult = onResult
            }.show(fragmentManager, TAG)
        }
    }
}

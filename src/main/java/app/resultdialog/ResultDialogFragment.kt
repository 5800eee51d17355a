/*
 * Shows a result dialog from ResultDialogOptions read out of the fragment arguments, and wires
 * both buttons to DialogButtonListener, which calls onNegativeClick or onPositiveClick.
 */
package app.resultdialog

import android.os.Bundle
import android.view.View
import app.shared.util.SharedHelpers
import ui.state.BaseViewModel
import dialogbinding.DialogResultBinding

class ResultDialogFragment : ScreenFragmentBase<DialogResultBinding>() {
    /**
     * Callers may replace these before a tap; the no-op defaults make an unset tap do nothing.
     */
    var onNegativeClick: (() -> Unit) =  NoOpAction.ON_NEGATIVE
    var onPositiveClick:  (() -> Unit) = NoOpAction.ON_POSITIVE

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // With no arguments or no options entry, the binding gets null and taps never dismiss.
        val options = arguments?.get("options")?.let { SharedHelpers.cast(it) as ResultDialogOptions? }
        (requireBinding() as DialogResultBinding).setOptions(options)

        (requireBinding() as DialogResultBinding).negativeButton.setOnClickListener(DialogButtonListener(this, options, 0))
        (requireBinding() as DialogResultBinding).positiveButton.setOnClickListener(DialogButtonListener(this, options, 1))
    }

    override val headerConfig: BaseViewModel?
        get() = null

    override val layoutId: Int
        get() = 2131492937
}

/*
 * Handles the dialog's buttons: mode 0, the confirm button, first passes the stored selectedDate
 * to the callback, if one is set; both modes then call k(false, false).
 */
package ui.datepicker

import android.view.View

class DatePickerClickListener(private val fragment: DatePickerDialogFragment, private val mode : Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.dateChangedCallback?.let {
                    it.predicate(fragment.selectedDate)
                }

                fragment.k(false, false)
            }
            else -> fragment.k(false, false)
        }
    }
}

/*
 * Keeps the fragment's selectedDate in step with the picker, but only while a dateChangedCallback
 * is set.
 */
package ui.datepicker

import android.widget.DatePicker
import java.time.LocalDate
import java.time.Month

class DatePickerDateListener(private val fragment: DatePickerDialogFragment) : DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker, year: Int, month: Int, day: Int) {
        if (fragment.dateChangedCallback != null) {
            // The widget's month is 0-based, so month 0 becomes Month.of(1), January.
            fragment.selectedDate = LocalDate.of(year, Month.of(month + 1), day)
        }
    }
}

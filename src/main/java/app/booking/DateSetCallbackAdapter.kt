package app.booking

import android.app.DatePickerDialog
import android.widget.DatePicker

/**
 * Adapter for the DatePickerDialog.OnDateSetListener callback.
 * Converts the Java interface onDateSet(DatePicker, int, int, int) into a Kotlin function call.
 */
class DateSetCallbackAdapter(
    private val callback: (DatePicker, Int, Int, Int) -> Unit
) : DatePickerDialog.OnDateSetListener {
    /**
     * The month is zero-based as the picker reports it and is passed on unchanged.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        callback(view, year, month, dayOfMonth)
    }
}

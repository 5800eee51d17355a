package app.model

import java.time.LocalDate

/** What a date picker opened from a form shows (the current date, limits) and where the picked date goes. */
data class DatePickerOptions(
    val date: LocalDate?,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val minDate: Int?,
    val onDateSelected: (LocalDate) -> Unit
)

package app.ui2

import java.time.LocalDate
import app.model.DatePickerOptions

class DatePickerOpener(
    val onClick: Function1<DatePickerOptions, Unit>,
    val date: LocalDate?,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val minDate: Int?,
    val onDateChanged: Function1<LocalDate, Unit>
) : Function0<Unit> {
    override fun invoke() {

        // Every click builds a new KeyMapper around onDateChanged and hands it to onClick inside
        // the options.
        val keyMapper = KeyMapper(onDateChanged)
        onClick(
            DatePickerOptions(
                date,
                isEnabled,
                isSelected,
                minDate,
                keyMapper
            )
        )

    }
}

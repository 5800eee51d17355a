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

        // Every click hands onDateChanged to onClick inside new options, as the callback for the
        // picked date.
        val keyMapper: (LocalDate) -> Unit = onDateChanged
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

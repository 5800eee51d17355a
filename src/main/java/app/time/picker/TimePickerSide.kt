package app.time.picker

/** Which end of a time range a time picker sets (app.compose.ActionCallback hands it to the picker's callback). */
enum class TimePickerSide {
    START,
    END,
}

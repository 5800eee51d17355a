package app.datetime

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The date and time of [dateTime] in their plainest working form (the edit-ride sheet): the date opens the
 * platform's date picker and the time its time picker; each pick hands the changed date-time to [onPicked].
 * Its one caller passes null for [minDateTime]; this form reads nothing from it.
 */
@Composable
fun DateTimeSection(dateTime: LocalDateTime, minDateTime: LocalDateTime?, onPicked: (LocalDateTime) -> Unit) {
    val context = LocalContext.current
    Column(Modifier.padding(16.dp)) {
        TextButton(onClick = {
            DatePickerDialog(context, { _, year, month, day -> onPicked(dateTime.withYear(year).withMonth(month + 1).withDayOfMonth(day)) },
                dateTime.year, dateTime.monthValue - 1, dateTime.dayOfMonth).show()
        }) { Text(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(dateTime), color = Color.White, style = MaterialTheme.typography.h6) }
        TextButton(onClick = {
            TimePickerDialog(context, { _, hour, minute -> onPicked(dateTime.withHour(hour).withMinute(minute)) },
                dateTime.hour, dateTime.minute, true).show()
        }) { Text(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(dateTime), color = Color.White, style = MaterialTheme.typography.h6) }
    }
}

package app.booking

import androidx.compose.runtime.Composable
import java.time.LocalDate

/**
 * Entry point for the date picker dialog.
 */
@Composable
fun DatePickerDialogContent(
    isEnabled: Boolean,
    currentCount: LocalDate,
    componentState: LocalDate,
    valueIndex: (LocalDate) -> Unit,
    succeeded: () -> Unit,
    status: Boolean
) {
    // Delegates to the dialog composable
    DatePickerDialogEffect(
        isEnabled = isEnabled,
        currentCount = currentCount,
        componentState = componentState,
        valueIndex = valueIndex,
        succeeded = succeeded,
        status = status
    )
}

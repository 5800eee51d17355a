/*
 * Renders one row of the paged logbook list and inserts a month heading whenever an entry starts a
 * new month. In selection mode, the heading carries a checkbox tied to the month number. Each
 * entry is drawn together with a flag that says whether its id is selected. Mode changes, long
 * clicks and clicks are passed through as callbacks.
 */
package app.account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.duration.DateFormats
import app.duration.DateFormatter
import items.LogBookEntryItem
import logbook.model.LogBookEntryUiData
import widgets.CheckToggle
import java.util.Locale

class MonthListItemsLambda(
    private val logBookEntries: LazyPagingItems<LogBookEntryUiData>,
    private val selectedTags: List<String>,
    private val onLongClick: Function1<LogBookEntryUiData, Unit>,
    private val callback: Function1<LogBookEntryUiData, Unit>,
    private val selectedComposable: RegistrationState,
    private val onModeChanged: Function1<Int?, Unit>,
    private val selectedIndices: List<Int>,
    private val monthClickable: Function1<Int, Unit>
) {
    /**
     * The cast lets monthClickable be handed to MonthSelectLambda. With kind 0, that lambda always
     * calls it with the Int month number, so the call matches the original type.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Item(it: Int) {
        // Reading a position also signals the pager to load around it. A position that is not
        // loaded yet renders nothing.
        val entry = logBookEntries[it] ?: return
        val currentDate = entry.departureTime
        val previousDate = if (it != 0 && it > 0) {
            logBookEntries[it - 1]?.departureTime
        } else {
            null
        }
        // A month header precedes the first entry of each month.
        if (it == 0 || (it > 0 && (previousDate?.monthValue != currentDate.monthValue || previousDate?.year != currentDate.year))) {
            // Example: a previous entry in March and this one in April shows a heading, and so
            // does the same month in different years. If the previous entry is not loaded, its
            // month reads as null, so a heading is shown too.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Formats the date as the full month name plus the year, in the device locale.
                val formatter = DateFormatter.createFormatter("MMMM yyyy", Locale.getDefault())
                Text(
                    text = DateFormats.format(currentDate, formatter),
                    modifier = Modifier.padding(bottom = 6.dp).weight(1f),
                    style = MaterialTheme.typography.bodyLarge
                )
                if (selectedComposable == RegistrationState.SELECTION) {
                    val month = currentDate.monthValue
                    // The box is checked when the month number (1–12) is in selectedIndices. The
                    // year is not part of the lookup.
                    val contains = selectedIndices.contains(month)
                    CheckToggle(
                        checked = contains,
                        onCheckedChange = MonthSelectLambda(0, monthClickable as Function1<Any, Unit>, entry)
                    )
                }
            }
        }
        // Selection is matched by entry id against the selected ids.
        val contains = selectedTags.contains(entry.id)

        LogBookEntryItem(entry, onLongClick, callback, selectedComposable, contains, onModeChanged)
    }
}

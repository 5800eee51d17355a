/*
 * Handles one-argument logbook callbacks, with caseId choosing the action: loading a month's
 * entries, toggling the selection of one entry, or toggling a whole month. Entry lists come from
 * the repository's current snapshot, and selection lives in the view model's selectedTags and
 * selectedMonths.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.repository.ProductListRepository
import app.booking.detail.SimpleInvoker
import logbook.model.LogBookEntryUiData
import java.util.ArrayList
import kotlinx.coroutines.launch

/**
 * The type of obj depends on caseId: a String for 0, a LogBookEntryUiData for 1, and a Number
 * otherwise.
 */
class DateFilterHandler(
    private val viewModel: LogbookViewModel,
    private val searchQualifier: ProductListRepository,
    private val caseId: Int = 0
) : Function1<Any, Unit> {
    override fun invoke(obj: Any) {
        when (caseId) {
    0 -> {
        val yearMonth = obj as String
        val completionCallback = SimpleInvoker(searchQualifier, 2)
        val vm = viewModel
        vm.viewModelScope.launch(block = LogbookItemCoroutine(vm, yearMonth, completionCallback, null))
    }
    1 -> {
        val entry = obj as LogBookEntryUiData
        // Gathers entries with the clicked entry's month number, the clicked one included. Only
        // the month number is compared, so the same month in different years also matches.
        val otherEntries = (searchQualifier.currentSnapshot().items as Iterable<LogBookEntryUiData>).filter {
            it.departureTime.monthValue == entry.departureTime.monthValue
        }
        val otherIds = ArrayList(otherEntries.map { it.id })

        val vm = viewModel
        val currentTags = vm.selectedTags.value.toMutableList()
        val targetId = entry.id
        // Toggles the entry's id in the tag list: it is removed if present and added if not.
        val existingTag = currentTags.find { it == targetId }
        if (existingTag != null) {
            currentTags.remove(existingTag)
        } else {
            currentTags.add(targetId)
        }

        // The month is toggled when every matching entry is now tagged, or when the month was
        // selected and some matching entry is now untagged; e.g. tagging the last of two matching
        // entries triggers it.
        val allSelected = otherIds.isEmpty() || otherIds.all { id -> currentTags.contains(id) }
        val partiallySelected = vm.selectedMonths.value.contains(entry.departureTime.monthValue) &&
                otherIds.isNotEmpty() &&
                otherIds.any { id -> !currentTags.contains(id) }

        if (allSelected || partiallySelected) {
            vm.toggleSelection(entry.departureTime.monthValue, emptyList())
        }

        vm.selectedTags.value = currentTags
    }
    else -> {
        // The number is compared with each entry's departure month, and all matching ids are
        // passed to toggleSelection.
        val yearMonth = (obj as Number).toInt()
        val relatedEntryIds = (searchQualifier.currentSnapshot().items as Iterable<LogBookEntryUiData>)
            .filter { it.departureTime.monthValue == yearMonth }
            .map { it.id }
        val ids = ArrayList(relatedEntryIds)

        viewModel.toggleSelection(yearMonth, ids)
    }
}
    }
}

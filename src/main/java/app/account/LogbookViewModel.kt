/*
 * Holds the logbook screen's state: the current mode, a stream of mode-change events, the selected
 * entry ids and month indices, and the paged entries. setMode stores the new mode and empties both
 * selections when the mode returns to DEFAULT. It then emits the mode as an event. toggleSelection
 * changes the ids and the indices together.
 */
package app.account

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.favorites.LegIconRepository
import app.favorites.LogBookRepository
import app.favorites.TspRepository

class LogbookViewModel(
    val logbookProvider: LogBookRepository,
    val tspProvider: TspRepository,
    val iconProvider: LegIconRepository
) : BaseViewModel() {

    private val modeState = MutableStateFlow(RegistrationState.DEFAULT)
    val modeFlow = modeState.asStateFlow()

    /**
     * The flow has no replay, so an event emitted while nothing is collecting is dropped.
     */
    private val mutableEvents = MutableSharedFlow<RegistrationState>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Internal visibility lets code in the same module write the ids directly, without going
     * through toggleSelection.
     */
    internal val selectedTags = MutableStateFlow<List<String>>(emptyList())
    val selectedTagsFlow = selectedTags.asStateFlow()

    private val selectedIndices = MutableStateFlow<List<Int>>(emptyList())
    val selectedIndicesFlow = selectedIndices.asStateFlow()

    /**
     * Entries load ten per page, starting from key 0, and a new TripEntryMapper is built for each
     * entry. cachedIn keeps the loaded pages shared for as long as viewModelScope lives.
     */
    val pagedEntries = Pager(
        config = PagingConfig(pageSize = 10, prefetchDistance = 10, initialLoadSize = 10),
        initialKey = 0
    ) { logbookProvider.createPagingSource() }
        .flow
        .map { pagingData -> pagingData.map { entry -> TripEntryMapper(this@LogbookViewModel).map(entry) } }
        .distinctUntilChanged()
        .cachedIn(viewModelScope)

    fun clearSelection() {
        selectedTags.value = emptyList()
        selectedIndices.value = emptyList()
    }

    fun setMode(mode: RegistrationState) {
        modeState.value = mode
        if (mode == RegistrationState.DEFAULT) {
            clearSelection()
        }
        viewModelScope.launch { mutableEvents.emit(mode) }
    }

    // Toggles a month index and adds or removes the given entry ids from the selection.
    fun toggleSelection(index: Int, ids: List<String>) {
        val currentIndices = selectedIndices.value.toMutableList()
        val existingIndex = currentIndices.find { it == index }
        // Example: with indices [3] and ids [a, b, c], toggling 3 with [a, b] leaves indices []
        // and ids [c]. Toggling 5 with [d] instead gives [3, 5] and [a, b, c, d]. When adding, ids
        // that are already selected are not skipped.
        if (existingIndex != null) {
            currentIndices.remove(existingIndex)
            selectedTags.value = selectedTags.value.filter { it !in ids }
        } else {
            currentIndices.add(index)
            val ids2 = selectedTags.value.toMutableList()
            ids2.addAll(ids)
            selectedTags.value = ids2.toList()
        }
        selectedIndices.value = currentIndices
    }
}

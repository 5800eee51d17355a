/*
 * Lays out the location search: a top row with a back button, the query field and a clear button,
 * an optional spinner, then one lazy list of the current-location entry, the favourites, the
 * add-favourite entry and the search items. All state arrives as parameters and every action
 * leaves through callbacks, so the screen holds no state of its own. Favourites and search items
 * share one row layout and differ only in the flag passed to onItemClicked.
 */
package app.ui8

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.locations.FavoriteLocationSuggestions
import app.locations.SearchItem
import com.quavatra.android.fluidhub.R

/**
 * The location search screen (AutoCompleteSearchActivity): the query field, the current-location button and the
 * favourites while the query is blank, and the autocomplete results (the recent searches until a search has run).
 * A result is picked with [onItemClicked] (stored as a recent search), a favourite without storing it;
 * [onSetSearchInput] copies an entry's name into the query; [onAddFavorite] (below the favourites) adds a favourite address.
 */
@Composable
internal fun AutoCompleteScreen(
    searchInput: String,
    isLoading: Boolean,
    onBack: () -> Unit,
    onSearch: (String) -> Unit,
    onClear: () -> Unit,
    onCurrentLocation: () -> Unit,
    items: List<SearchItem>,
    section: FavoriteLocationSuggestions,
    onItemClicked: (SearchItem, Boolean) -> Unit,
    onSetSearchInput: (SearchItem) -> Unit,
    onAddFavorite: () -> Unit = {},
) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.padding(8.dp)) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
            // Each keystroke goes to onSearch, and the field shows only searchInput, so a caller
            // that does not feed the new text back leaves the field unchanged.
            OutlinedTextField(
                value = searchInput,
                onValueChange = onSearch,
                modifier = Modifier.weight(1f),
                singleLine = true,
                placeholder = { Text(stringResource(R.string.booking_search_hint)) },
            )
            // The clear button appears only once the query holds text.
            if (searchInput.isNotEmpty()) TextButton(onClick = onClear) { Text(stringResource(R.string.action_delete)) }
        }
        // The spinner sits above the list instead of replacing it, so earlier entries stay visible
        // while loading.
        if (isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
        LazyColumn(Modifier.fillMaxSize()) {
            // The section's flags decide whether the two fixed entries appear; an empty favourites
            // list simply adds no rows.
            if (section.isCurrentLocationButtonVisible) item {
                Text(stringResource(R.string.current_location),
                    Modifier.fillMaxWidth().clickable(onClick = onCurrentLocation).padding(16.dp))
            }
            // Favourites pass false to onItemClicked, search items pass true.
            items(section.favoriteLocations) { SearchRow(it, { onItemClicked(it, false) }, onSetSearchInput) }
            if (section.isAddFavoriteButtonVisible) item {
                Text(stringResource(R.string.location_action_add_favorite),
                    Modifier.fillMaxWidth().clickable(onClick = onAddFavorite).padding(16.dp))
            }
            // Search items always come last, after the add-favourite entry.
            items(items) { SearchRow(it, { onItemClicked(it, true) }, onSetSearchInput) }
        }
    }
}

/**
 * A row that picks the item when tapped anywhere, while its edit button instead hands the item to
 * onSetSearchInput.
 */
@Composable
private fun SearchRow(item: SearchItem, onClick: () -> Unit, onSetSearchInput: (SearchItem) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(item.name, Modifier.weight(1f))
        // The button takes its own tap, so pressing edit does not also fire the row's onClick.
        TextButton(onClick = { onSetSearchInput(item) }) { Text(stringResource(R.string.action_edit)) }
    }
}

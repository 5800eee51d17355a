/*
 * Keeps a small in-memory router between the favourites list and one form used for both adding and
 * editing, all fed by LocationSearchViewModel's favorites flow. The route, the edited id and the
 * prefilled flag live in remembered state here. The list rows set them before switching route, and
 * the form looks up the matching stored favourite in the current list. The form keeps its own
 * field state keyed on that context, picks a location through AutoCompleteSearchActivity, and
 * saves through the view model. The view model's result callback decides which toast shows and
 * whether the form closes.
 */
package com.quavatra.android.fluidhub.ui.feature.location.favorite

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.geo.AutoCompleteSearchResult
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.location.autocomplete.AutoCompleteSearchActivity
import favoritesearch.LocationSearchViewModel
import model.Success

/**
 * The favourite addresses (plainest form): the "overview" list (open to edit, delete, add), and the "add" /
 * "edit/{favorite_address_id}" form (title and location; the location is picked with the location search). Started at
 * [defaultDestination]; the form is prefilled from [favoriteId] (a stored favourite) or [prefilledTitle] /
 * [prefilledLocationId]. [onBack] leaves the screens.
 */
@Composable
fun FavoriteAddressOverviewNavigation(
    defaultDestination: String,
    onBack: () -> Unit,
    favoriteId: String?,
    prefilledTitle: String?,
    prefilledLocationId: String?,
) {
    val viewModel = viewModel<LocationSearchViewModel>()
    val favorites by viewModel.favorites.collectAsState()
    // The route shown and the favourite the form edits (null: a new one).
    var route by remember { mutableStateOf(defaultDestination) }
    // This starts as favoriteId, so a flow opened directly on an edit route already knows which
    // stored favourite to load.
    var editing by remember { mutableStateOf(favoriteId) }
    // Only the screen opened first takes the prefilled values.
    var prefilled by remember { mutableStateOf(defaultDestination != "overview") }
    // Back from the first screen, or from the list, leaves through onBack. From a form reached via
    // the list, it returns to "overview". For example, default "overview" then "add": back shows
    // the list. Default "add": back calls onBack.
    val back = { if (route == defaultDestination || route == "overview") onBack() else route = "overview" }

    if (route == "overview") {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            TextButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
            Text(stringResource(R.string.manage_favorite_someTitle), style = MaterialTheme.typography.titleLarge)
            // Clears editing and prefilled so the add form opens empty, not with the last edited
            // or prefilled values.
            Button(onClick = { editing = null; prefilled = false; route = "add" }, Modifier.padding(vertical = 8.dp)) {
                Text(stringResource(R.string.location_action_add_favorite))
            }
            LazyColumn(Modifier.fillMaxSize()) {
                items(favorites) { favorite ->
                    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        Column(
                            Modifier.weight(1f).clickable {
                                // The route is the literal pattern text; only the fact that it is
                                // not "overview" matters here. The favourite's id travels in
                                // editing.
                                editing = favorite.identifier; prefilled = false; route = "edit/{favorite_address_id}"
                            }
                        ) {
                            Text(favorite.title, style = MaterialTheme.typography.titleMedium)
                            Text(favorite.locationName, style = MaterialTheme.typography.bodySmall)
                        }
                        // Deletes at once, with no confirmation. The row goes away when favorites
                        // next emits without it.
                        TextButton(onClick = { viewModel.deleteFavorite(favorite.identifier) }) {
                            Text(stringResource(R.string.location_action_remove_favorite))
                        }
                    }
                    HorizontalDivider()
                }
            }
        }
    } else {
        // Null when adding. Also null while the favourites list does not yet hold the edited
        // entry.
        val stored = favorites.firstOrNull { it.identifier == editing }
        // The key includes whether the stored entry is found, so its later arrival resets the
        // form's fields to its values. Prefilled values win over stored ones only on the first
        // screen. Saving passes the stored id, or editing when no entry is found, and that is null
        // when adding. After a save, a flow started on the list returns to it, and any other flow
        // ends.
        FavoriteAddressForm(
            key = route + editing + (stored != null),
            title = if (prefilled) prefilledTitle ?: stored?.title else stored?.title,
            locationId = if (prefilled) prefilledLocationId ?: stored?.locationId else stored?.locationId,
            locationName = stored?.locationName,
            onBack = back,
            onSave = { title, locationId, done ->
                viewModel.saveFavorite(stored?.identifier ?: editing, title, locationId, done)
            },
            onSaved = { if (defaultDestination == "overview") route = "overview" else onBack() },
        )
    }
}

@Composable
private fun FavoriteAddressForm(
    key: String,
    title: String?,
    locationId: String?,
    locationName: String?,
    onBack: () -> Unit,
    onSave: (String, String, (model.RepoResult) -> Unit) -> Unit,
    onSaved: () -> Unit,
) {
    val context = LocalContext.current
    // remember(key) resets all three fields whenever the key changes, dropping any typing done
    // under the previous key.
    var titleText by remember(key) { mutableStateOf(title.orEmpty()) }
    var location by remember(key) { mutableStateOf(locationId) }
    // Without a name, the location id itself is shown. If both are missing the text is empty, and
    // the hint is drawn instead.
    var name by remember(key) { mutableStateOf(locationName ?: locationId.orEmpty()) }
    // The location search returns its pick as an AutoCompleteSearchResult.
    val search = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = result.data?.getParcelableExtra<AutoCompleteSearchResult>("extra_auto_complete_search_result")
        // Only a confirmed pick that carries a location identifier replaces the location and its
        // label. A cancelled search, or a pick without an identifier, leaves both as they were.
        if (result.resultCode == Activity.RESULT_OK && picked?.locationIdentifier != null) {
            location = picked.locationIdentifier
            name = picked.name
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
        Text(stringResource(R.string.manage_favorite_someTitle), style = MaterialTheme.typography.titleLarge)
        OutlinedTextField(titleText, { titleText = it }, Modifier.fillMaxWidth().padding(vertical = 8.dp), singleLine = true,
            label = { Text(stringResource(R.string.favorite_address_title_hint)) })
        Text(
            name.ifEmpty { stringResource(R.string.favorite_address_location_hint) },
            Modifier.fillMaxWidth().clickable {
                // The search opens with favourites hidden, and its pick comes back to the launcher
                // above.
                search.launch(
                    Intent(context, AutoCompleteSearchActivity::class.java).putExtra("extras_show_favorites", false)
                )
            }.padding(vertical = 12.dp),
            style = MaterialTheme.typography.bodyLarge
        )
        // The !! cannot fail on a click, because the button is enabled only when a location is set
        // and the title is not blank.
        Button(
            onClick = {
                onSave(titleText, location!!) { result ->
                    val saved = result == Success
                    // A toast shows for every result. Only Success counts as saved. Any other
                    // RepoResult shows the second message and keeps the form open for another try.
                    Toast.makeText(
                        context,
                        if (saved) R.string.manage_favorite_someMessage else R.string.manage_favorite_someMessage_2,
                        Toast.LENGTH_SHORT
                    ).show()
                    if (saved) onSaved()
                }
            },
            enabled = titleText.isNotBlank() && location != null,
            modifier = Modifier.fillMaxWidth()
        ) { Text(stringResource(R.string.save)) }
    }
}

/*
 * Renders the logbook from one LogbookViewModel, whose paged entries feed the list and whose
 * modeFlow and selectedIndicesFlow decide which top-bar actions appear and whether rows carry
 * checkboxes. Setting the mode to SELECTION turns the checkboxes on, and cancelling sets it back
 * to DEFAULT. Export and delete run as action objects launched in this composition's coroutine
 * scope, so they are cancelled when the screen leaves composition.
 */
package com.quavatra.android.fluidhub.ui.feature.account.logbook

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.account.FetchErrorMessageAction
import app.account.FetchErrorMessageWithIdsAction
import app.account.LogbookViewModel
import app.account.RegistrationState
import app.account.ValidateTripAction
import app.duration.DateFormatter
import app.theme4.ThemedActivity
import com.quavatra.android.fluidhub.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch

/**
 * The logbook: the user's trips, page by page as [LogbookViewModel.pagedEntries] loads them, each
 * with its route, departure, duration, distance and operator, and a delete action. The logbook is exported (the
 * server mails it: POST logBook/export, the answer shown as a message) whole, or, in the selection mode, the entries
 * ticked.
 */
@Composable
fun LogbookElement() {
    val viewModel: LogbookViewModel = viewModel()
    // The hosting activity shows the view model's snackbar and navigation events.
    val activity = LocalContext.current as? ThemedActivity
    // Keyed on the view model, so this runs once per view model instance rather than on every
    // recomposition; without a ThemedActivity host nothing is observed.
    LaunchedEffect(viewModel) { activity?.observeViewModel(viewModel) }
    val entries = viewModel.pagedEntries.collectAsLazyPagingItems()
    val scope = rememberCoroutineScope()
    // Medium date with short time, in the default locale; the formatter is rebuilt on each
    // recomposition.
    val dateFormat = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
    // Only the SELECTION mode counts as selecting; any other mode shows the default actions.
    val selecting = viewModel.modeFlow.collectAsState().value == RegistrationState.SELECTION
    val selected by viewModel.selectedIndicesFlow.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(stringResource(R.string.menu_logbook)) }, actions = {
                if (selecting) {
                    // Exporting the selection stays disabled until at least one row is ticked.
                    TextButton(onClick = { scope.launch { FetchErrorMessageWithIdsAction(viewModel).run() } }, enabled = selected.isNotEmpty()) {
                        Text(stringResource(R.string.logbook_export))
                    }
                    TextButton(onClick = { viewModel.setMode(RegistrationState.DEFAULT) }) { Text(stringResource(R.string.action_cancel)) }
                } else {
                    TextButton(onClick = { viewModel.setMode(RegistrationState.SELECTION) }) { Text(stringResource(R.string.logbook_select)) }
                    TextButton(onClick = { scope.launch { FetchErrorMessageAction(viewModel).run() } }) { Text(stringResource(R.string.logbook_export_all)) }
                }
            })
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // Reading entries[index] is what makes paging load more; a not-yet-loaded slot returns
            // null and draws nothing, not even its divider.
            items(entries.itemCount) { index ->
                val entry = entries[index] ?: return@items
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Row {
                        // Ticks are kept by list position, and the entry's id goes along with the
                        // position as a one-element list.
                        if (selecting) Checkbox(index in selected, { viewModel.toggleSelection(index, listOf(entry.id)) })
                        Text("${entry.origin} – ${entry.destination}", style = MaterialTheme.typography.subtitle1)
                    }
                    Text(entry.departureTime.format(dateFormat), style = MaterialTheme.typography.body2)
                    // Meters become kilometers with one decimal in the default locale, e.g. 12345
                    // becomes "12.3" (or "12,3" where a comma is the separator).
                    val distance = stringResource(R.string.trip_detail_distance, "%.1f".format(entry.distanceInMeters / 1000.0))
                    Text("${DateFormatter.formatIsoDuration(entry.travelDuration)} · $distance", style = MaterialTheme.typography.body2)
                    // The operator line is left out when the entry has no tspTitle.
                    entry.tspTitle?.let { Text(it, style = MaterialTheme.typography.caption) }
                    // Deletes the entry on the server (the snackbar tells of a failure), then reloads the pages.
                    TextButton(onClick = { scope.launch { ValidateTripAction(viewModel, entry.id) { entries.refresh() }.run() } }) {
                        Text(stringResource(R.string.action_delete))
                    }
                }
                Divider()
            }
        }
    }
}

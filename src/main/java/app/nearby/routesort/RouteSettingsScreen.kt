/*
 * Draws the route sort-settings sheet as one scrolling column from the states the fragment passes
 * in and from its view model's walking-speed list. Each tap on the sort list, a walking speed or
 * the change counter calls a view model update, and the sheet redraws when the passed states
 * change. The provider checkboxes instead write into their SettingItem directly. The walking-speed
 * and change sections follow the fragment's two flags, and the provider section appears only when
 * there are rows.
 */
package app.nearby.routesort

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import app.msc.service.WalkSpeed
import com.quavatra.android.fluidhub.R

/**
 * The route sort-settings sheet (plainest form), as RouteSortSettingsFragment shows it: the sort order as a drop-down
 * of the flavor's enabled sort modes ([pages], selected [pageIndex], opened while [sortMenuExpanded]), the walking
 * speed and the maximum number of changes where the flavor enables them, and the routing providers' rows. Back
 * closes without saving and Save stores the settings (RouteSettingsAction kinds 0 and 1); the choices go to the
 * fragment's view model.
 */
@Composable
fun RouteSettingsScreen(
    pages: List<String>,
    fragment: RouteSortSettingsFragment,
    pageIndex: State<Int?>,
    providers: State<TspDetailsCj?>,
    walkingSpeed: State<TspDropDownItem?>,
    sortMenuExpanded: State<Boolean?>,
    maxChanges: State<RouteSettingsLoading?>,
) {
    val viewModel = fragment.viewModel
    // The walking-speed choices come from the view model's routeList LiveData as a flow, starting
    // from its current value, so the first frame already has the list.
    val speeds by viewModel.routeList.asFlow().collectAsState(viewModel.routeList.value)
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // RouteSettingsAction is passed as the click handler itself; the kind number alone
                // picks Back or Save.
                TextButton(onClick = RouteSettingsAction(0, fragment)) { Text(stringResource(R.string.back)) }
                Button(onClick = RouteSettingsAction(1, fragment)) { Text(stringResource(R.string.save)) }
            }

            Text(stringResource(R.string.route_sort_panel_title), style = MaterialTheme.typography.titleMedium)
            // A null expanded state reads as closed. In the field below, a null index shows the
            // first mode, and an index past the list's end shows an empty label.
            val expanded = sortMenuExpanded.value == true
            // The drop-down's field shows the selected sort mode; a tap opens or closes its list.
            Text(
                pages.getOrNull(pageIndex.value ?: 0).orEmpty(),
                Modifier.fillMaxWidth().clickable { viewModel.updateDropdownState(!expanded) }.padding(vertical = 12.dp),
                style = MaterialTheme.typography.bodyLarge
            )
            if (expanded) {
                // A row is marked when its index equals pageIndex. With a null index the field
                // shows pages[0] but no row is marked, because index == null is false for every
                // row.
                pages.forEachIndexed { index, label ->
                    OptionRow(label, index == pageIndex.value) {
                        // The index is set first and the list is then closed, so one tap both
                        // chooses and collapses.
                        viewModel.updateSelectedDropdownIndex(index)
                        viewModel.updateDropdownState(false)
                    }
                }
            }
            HorizontalDivider()

            // The shared heading shows when either section below is enabled.
            if (fragment.walkingSpeedEnabled || fragment.maxChangesEnabled) {
                Text(
                    stringResource(R.string.route_sort_panel_preferences),
                    Modifier.padding(top = 16.dp),
                    style = MaterialTheme.typography.titleMedium
                )
            }
            if (fragment.walkingSpeedEnabled) {
                // None chosen reads as MEDIUM, as the settings store it.
                val selected = walkingSpeed.value ?: WalkSpeed.MEDIUM
                // A null list draws no rows; a speed is marked by equality with the chosen one, or
                // with MEDIUM when none is chosen.
                speeds.orEmpty().forEach { speed ->
                    OptionRow(stringResource(speed.labelRes()), speed == selected) {
                        viewModel.updateSelectedWalkingSpeed(speed)
                    }
                }
            }
            if (fragment.maxChangesEnabled) {
                // No value reads as 3. From 0 the minus button is disabled, so this row never sets
                // a value below 0; plus has no such check.
                val changes = maxChanges.value ?: 3
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.route_sort_changes), Modifier.weight(1f))
                    TextButton(
                        onClick = { viewModel.updateSelectedMaxChanges(changes - 1) },
                        enabled = changes > 0
                    ) { Text("−") }
                    Text(changes.toString())
                    TextButton(onClick = { viewModel.updateSelectedMaxChanges(changes + 1) }) { Text("+") }
                }
            }

            // A null provider list counts as empty and hides the whole section with its divider.
            val rows = providers.value.orEmpty()
            if (rows.isNotEmpty()) {
                HorizontalDivider()
                Text(
                    stringResource(R.string.provider_type_tsp),
                    Modifier.padding(top = 16.dp),
                    style = MaterialTheme.typography.titleMedium
                )
                // A row's switch changes the item only; Save stores the disabled ones as the route blocklist.
                rows.forEach { item ->
                    var enabled by remember(item) { mutableStateOf(item.isSettingEnabled) }
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // Both values are written together: the item keeps the choice for saving,
                        // and the remembered state redraws the box. remember(item) starts again
                        // from the item's value when a different item instance arrives.
                        Checkbox(checked = enabled, onCheckedChange = {
                            item.isSettingEnabled = it
                            enabled = it
                        })
                        // A missing label falls back to the provider id, and a missing id to an
                        // empty text.
                        Text(item.settingLabel ?: item.tspId.orEmpty())
                    }
                }
            }
        }
    }
}

@Composable
private fun OptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    // The row and its radio button share one onClick, so a tap anywhere on the row selects the
    // option.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(label)
    }
}

/** The walking speeds' labels (as the walking options sheet pairs them). */
private fun WalkSpeed.labelRes(): Int = when (this) {
    WalkSpeed.SLOW -> R.string.walking_speed_slow
    // Any other speed, MEDIUM included, gets the normal label.
    WalkSpeed.FAST -> R.string.walking_speed_fast
    else -> R.string.walking_speed_normal
}

/*
 * Lays out the route settings body as one vertically scrolling column: a dropdown at the top, two
 * optional option rows, and a titled list of per-route rows. All data and callbacks come through
 * the constructor, so the panel keeps no state apart from the remembered scroll position.
 * Selections go out through the callbacks and show only after the caller passes new selected
 * values back in. The two option lists are read from State objects during composition, so changes
 * to them recompose the matching rows.
 */
package app.nearby.routesort

import android.support.v4.media.session.q
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.menu.SettingItem
import app.msc.service.WalkSpeed
import app.routesettings.screen.SelectableOption
import app.ui.dropdown.SettingsDropdown

/** Scrollable content placed inside the scaffold padding of the route settings screen. */
class RouteSortPanel(
    private val selected: Boolean,
    private val onRouteSelected: (SettingItem) -> Unit,
    private val labelRes: Int,
    private val onChange: (SettingItem) -> Unit,
    private val items: List<SettingItem>,
    private val showFirstSection: Boolean,
    private val showSecondSection: Boolean,
    private val sortOptions: State<List<Pair<WalkSpeed, Int>>>,
    private val selectedSortMode: WalkSpeed,
    private val onSortModeSelected: (WalkSpeed) -> Unit,
    private val secondSectionOptions: State<List<Pair<Int, Int>>>,
    private val selectedIndex: Int,
    private val onOptionSelected: (Int) -> Unit,
    private val routes: List<SettingItem>,
    private val onRouteRemove: (SettingItem, Boolean) -> Unit,
) {
    /**
     * The scaffold's padding is applied first, so content clears the bars and then gains another
     * 16 dp above and below.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val spacing = 16.dp
        // verticalScroll comes after both paddings, so the paddings stay fixed around the viewport
        // and only the content inside them scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(vertical = spacing)
                .verticalScroll(rememberScrollState()),
        ) {
            // The dropdown fills the width minus 16 dp on each side, and its white rectangular
            // background is drawn inside that inset. The items and both callbacks are passed
            // through unchanged.
            SettingsDropdown(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing)
                    .background(Color.White, RectangleShape),
                selected,
                onRouteSelected,
                labelRes,
                onChange,
                2131888492,
                items = items,
            )
            Spacer(Modifier.height(23.dp))
            // Each optional section's title and option row appear together or not at all, and each
            // section has its own flag.
            if (showFirstSection) {
                Text(
                    text = stringResource(2131888498),
                    modifier = Modifier.padding(start = spacing, top = spacing, end = spacing),
                    style = MaterialTheme.typography.titleMedium,
                )
                Row(
                    modifier = Modifier.padding(horizontal = spacing, vertical = 18.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // One option is shown per pair, in list order: the first element is the value
                    // and the second is a string resource id for its label. The selected mark
                    // compares by reference (===) against selectedSortMode.
                    for ((option, optionLabel) in sortOptions.value) {
                        // A click sends this row's own option to onSortModeSelected. The highlight
                        // moves only once the caller supplies that option back as
                        // selectedSortMode.
                        SelectableOption(
                            text = stringResource(optionLabel),
                            selected = option === selectedSortMode,
                            onClick = { onSortModeSelected(option) },
                        )
                    }
                }
            }
            if (showSecondSection) {
                Text(
                    text = stringResource(2131888470),
                    modifier = Modifier.padding(start = spacing, top = 6.dp, end = spacing),
                    style = MaterialTheme.typography.titleMedium,
                )
                Row(
                    modifier = Modifier.padding(horizontal = spacing, vertical = 18.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each Int value is compared with selectedIndex by equality. If none matches,
                    // for example selectedIndex -1 with values 0 and 1, no option appears
                    // selected.
                    for ((value, optionLabel) in secondSectionOptions.value) {
                        SelectableOption(
                            text = stringResource(optionLabel),
                            selected = value == selectedIndex,
                            onClick = { onOptionSelected(value) },
                        )
                    }
                }
            }
            // This title always shows, even when routes is empty, in which case the column below
            // has no children.
            Text(
                text = stringResource(2131888494),
                modifier = Modifier.padding(start = spacing, top = 6.dp, end = spacing, bottom = 17.dp),
                style = MaterialTheme.typography.titleMedium,
            )
            Column {
                for (route in routes) {
                    // Each row's boolean is forwarded together with that row's route, so the
                    // caller knows which item changed.
                    q(route) { checked -> onRouteRemove(route, checked) }
                }
            }
        }
    }
}

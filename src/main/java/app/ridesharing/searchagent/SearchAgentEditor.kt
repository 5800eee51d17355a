/*
 * Shows a search agent's editor: a title field bound to the view model, one tappable row each for
 * origin and destination, and a save button. Values are read from the state's inputValues. Tapping
 * a row opens the address search through the activity's navigator, and the address the user picks
 * returns through viewModel.updateLocation, so the view model owns every edit.
 */
package app.ridesharing.searchagent

import app.ridesharing.search.rememberAddressSearch
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking3.BookingUtils
import app.geo.AutoCompleteSearchResult
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.ui.event.AddressSearchWithResult
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.createedit.CreateEditSearchAgentActivity

/**
 * The search-agent editor in its plainest form: the title, the origin and the destination (each opens the address
 * search; the picked address comes back into the view model) with their radii, and save. Back closes the screen.
 */
@Composable
fun SearchAgentEditor(activity: CreateEditSearchAgentActivity, state: EditorState) {
    val viewModel = activity.viewModel
    // One launcher serves both rows; the endpoint type sent with the navigation event tells the
    // search which endpoint it is picking for.
    val addressSearch = rememberAddressSearch(viewModel::updateLocation)
    val values = state.inputValues
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // Back finishes the activity without saving, so unsaved edits are dropped.
        IconButton(onClick = { activity.finish() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
        OutlinedTextField(
            value = state.title,
            onValueChange = viewModel::updateTitle,
            label = { Text(stringResource(R.string.content_label_title)) },
            modifier = Modifier.fillMaxWidth(),
        )
        // Each triple pairs an endpoint type with its current value and radius, so both rows are
        // built by the same code.
        listOf(
            Triple(Endpoint.ORIGIN, values.origin, values.originRadiusInKilometers),
            Triple(Endpoint.DESTINATION, values.destination, values.destinationRadiusInKilometers),
        ).forEach { (type, endpoint, radius) ->
            Column(
                Modifier.fillMaxWidth()
                    .clickable {
                        activity.navigator.navigate(AddressSearchWithResult(launcher = addressSearch, searchType = type))
                    }
                    .padding(vertical = 12.dp)
            ) {
                Text(
                    stringResource(if (type == Endpoint.ORIGIN) R.string.map_marker_ride_origin else R.string.map_marker_ride_destination)
                )
                // With no endpoint the text is empty. The radius is added only when the endpoint
                // has a locationId: name "Main St" with radius 5 gives "Main St (5 km)", and
                // without a locationId just "Main St".
                Text(endpoint?.name.orEmpty() + if (endpoint?.locationId != null) " ($radius km)" else "")
            }
        }
        // Saving is left entirely to the view model; the screen stays open.
        Button(onClick = viewModel::save, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_save)) }
    }
}

package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The ride-type choice of the ride sharing "create" flow: a back bar that closes the screen, a button that creates a
 * one-time ride and one that creates a recurring ride. The project composable of the R8 bag app/ui10/ComposeUtils.kt
 * (its companion's CreateRideScreen(onCreateRecurringRideClick, onCreateRideClick, onBackPressed), the same three
 * callbacks in the same order), written here under the name and parameter names its user calls:
 * ridetype/SelectRideTypeContent.
 */
@Composable
fun CreateRideButtons(
    createRecurringRidOnClickListener: () -> Unit,
    createOneTimeRideOnClickListener: () -> Unit,
    closeOnClickListener: () -> Unit,
) {
    Scaffold(
        topBar = { BackButton(closeOnClickListener) }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            IconButton(onClick = createOneTimeRideOnClickListener) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
            IconButton(onClick = createRecurringRidOnClickListener) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
        }
    }
}

package app.ui10

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * A top bar holding only a back arrow, which calls [onBackButtonPressed]. The project composable of the R8 bag
 * app/ui10/ComposeUtils.kt (its companion's BackButton), written here on its own so that its users compile without
 * the bag: app/nextevents/NextEventsScreenKt (`ComposeUtils.BackButton(onBackButtonPressed = …)`).
 */
@Composable
fun BackButton(onBackButtonPressed: () -> Unit) {
    TopAppBar {
        IconButton(onClick = onBackButtonPressed) {
            Icon(Icons.Default.ArrowBack, contentDescription = null)
        }
    }
}

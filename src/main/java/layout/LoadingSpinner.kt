package layout

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The loading spinner that list screens put after their loaded items while more are coming
 * (app.auth.keys.LoadingItemContent): an indeterminate progress circle placed by the modifier handed in.
 */
@Composable
fun LoadingSpinner(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier)
}

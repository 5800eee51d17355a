/*
 * Draws a forward arrow at a fixed 18 dp, placed after an outlined button's label, with an
 * optional accessibility description.
 */
package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The arrow after an outlined button's label (app.booking.viewmodel.OutlinedButtonContent). */
@Composable
fun ButtonTrailingIcon(contentDescription: String?) {
    // A null contentDescription leaves the arrow unannounced by accessibility services.
    Icon(Icons.Filled.ArrowForward, contentDescription, Modifier.size(18.dp))
}

/*
 * Draws a list section heading as one styled Text, with no state of its own.
 */
package app.location2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A list section's title in [style] (app.booking.viewmodel.UpcomingEventsComposable). */
@Composable
fun SectionTitle(text: String, style: TextStyle) {
    // The padding is uneven: 16 dp above the title, 4 dp below.
    Text(text, Modifier.padding(top = 16.dp, bottom = 4.dp), style = style)
}

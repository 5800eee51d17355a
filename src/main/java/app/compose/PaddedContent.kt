package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card's content with the detail cards' padding (16 dp at the sides, 32 dp below, as the bag app/ui5/AppScreens.kt pads it). */
@Composable
fun PaddedContent(content: @Composable () -> Unit) {
    Box(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp)) { content() }
}

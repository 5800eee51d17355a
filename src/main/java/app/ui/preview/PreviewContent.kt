/*
 * Draws the vector icon from i.y() with no content description, which marks it as decorative.
 */
package app.ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import com.google.firebase.components.i

@Composable
fun PreviewContent() {
    Icon(
        imageVector = i.y(),
        contentDescription = null
    )
}

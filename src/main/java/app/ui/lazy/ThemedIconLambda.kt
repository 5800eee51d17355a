/*
 * Draws an icon with no content description, taking its image vector from i.y() and its tint from
 * the theme color scheme's i().
 */
package app.ui.lazy

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.google.firebase.components.i

object ThemedIconLambda {
    @Composable
    operator fun invoke() {
        androidx.compose.material3.Icon(
            imageVector = i.y(),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.i()
        )
    }
}

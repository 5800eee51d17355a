/*
 * Draws a lazy list item that holds a 24 dp circular progress indicator, centered horizontally
 * across the full item width.
 */
package app.ui.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource

object LazyItemLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // fillMaxWidth(1.0f) makes the column span the whole item, so CenterHorizontally centers
        // the spinner within that full width rather than a narrower box.
        Column(
            Modifier.fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Uses the same color resource id as the icon tint in HeaderOrButtonLambda, resolved
            // here through colorResource.
            CircularProgressIndicator(Modifier.size(24.dp), colorResource(id = 0x7F0500F1))
        }
    }
}

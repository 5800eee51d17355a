/*
 * A lazy list item showing a loading spinner padded 100 dp on every side.
 */
package app.auth.keys

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import layout.LoadingSpinner
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

val LoadingItemContent: @Composable LazyItemScope.() -> Unit = {
    LoadingSpinner(
        Modifier.padding(100.dp)
    )
}

/*
 * Holds two composable lazy-list item lambdas, each adding a 10 dp spacer. Keeping them as single
 * values means callers reuse the same lambda instance each time.
 */
package app.ui.overlay

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SpacerItemLambda {
    val SPACER_ITEM: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(10.dp))
    }
    val PADDED_ITEM: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(10.dp))
    }
}

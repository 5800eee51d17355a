package app.auth.keys

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import layout.LoadingSpinner

/**
 * Trailing list item placed after the counted entries in ProjectListContent.
 */
val LoadingItemContent: @Composable LazyItemScope.() -> Unit = {
    LoadingSpinner(
        a_2.l(Modifier, 100)
    )
}

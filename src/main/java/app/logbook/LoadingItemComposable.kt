package app.logbook

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Divider

/**
 * Callable as a lazy-list item body that takes the LazyItemScope.
 */
object LoadingItemComposable {
    @Composable
    operator fun invoke(LazyItemScope: LazyItemScope) {
        Divider()
    }

    /** The same content as a composable lambda, which LogbookConfigHolder (Java) reads. */
    @JvmField
    val instance: @Composable LazyItemScope.() -> Unit = { invoke(this) }
}

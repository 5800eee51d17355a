package app.logbook

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.google.firebase.messaging.r_2

/**
 * Callable as a lazy-list item body that takes the LazyItemScope.
 */
object LoadingItemComposable {
    @Composable
    operator fun invoke(LazyItemScope: LazyItemScope) {
        r_2.F()
    }
}

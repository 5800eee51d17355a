/*
 * Suspends while snapping listState to the item at index without animation, so it must be called
 * from a coroutine.
 */
package app.profile

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToItemCoroutine(private val listState: LazyListState, private val index: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(index)
    }
}

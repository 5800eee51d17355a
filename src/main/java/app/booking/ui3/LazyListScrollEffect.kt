/*
 * Scrolls a lazy list to the index equal to the size of the list held in itemsState, whose value
 * must be a List.
 */
package app.booking.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

class LazyListScrollEffect(private val listState: LazyListState, private val itemsState: MutableState<Any?>) {
    suspend fun scrollToItemCount() {
        val itemCount = (itemsState.value as List<*>).size
        listState.scrollToItem(itemCount)
    }


}

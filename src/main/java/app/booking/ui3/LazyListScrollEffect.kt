package app.booking.ui3

import B0.l0_2
import androidx.compose.foundation.lazy.LazyListState

class LazyListScrollEffect(private val listState: LazyListState, private val itemsState: l0_2) {
    suspend fun scrollToItemCount() {
        // Throws ClassCastException unless itemsState holds a List.
        val itemCount = (itemsState.value as List<*>).size
        listState.scrollToItem(itemCount)
    }


}

package app.listscroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.jvm.internal.Lambda

class LazyStateFactory(val initialIndex: Int, val initialOffset: Int, val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // kind selects which state type is created
        return when (kind) {
            // Only 0 gives LazyListState; every other kind falls through to LazyGridState, same index and
            // offset.
            0 -> LazyListState(initialIndex, initialOffset)
            else -> LazyGridState(initialIndex, initialOffset)
        }
    }
}

package app.listscroll

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Lambda

class LazyStateFactory(val initialIndex: Int, val initialOffset: Int, val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // kind selects which state type is created
        return when (kind) {
            // Only 0 gives LazyListState; every other kind falls through to f0.v_2, same index and
            // offset.
            0 -> LazyListState(initialIndex, initialOffset)
            else -> f0.v_2(initialIndex, initialOffset)
        }
    }
}

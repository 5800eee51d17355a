/*
 * Takes a saver scope and a list state, reads two values from the state and hands them as a
 * two-element array to another call.
 */
package app.listscroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.SaverScope
import kotlin.jvm.internal.Lambda

class VisibleIndexRange : Lambda<Any?>(2), Function2<SaverScope, LazyListState, Any?> {
    companion object { val instance = VisibleIndexRange() }

    override fun invoke(scope: SaverScope, listState: LazyListState): Any? {
        return lj.n_2.h0(arrayOf(listState.d_3.a(), listState.d_3.b()))
    }
}

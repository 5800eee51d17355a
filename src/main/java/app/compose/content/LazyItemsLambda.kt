/*
 * Adds item content to the scope passed as p1. Each branch gives the scope the item count, a
 * per-index function from LegListLambda or GridItemKeyFunction, and a tracked composable lambda.
 * That lambda wraps a LazyItemContent, which renders each index with the items and the action.
 */
package app.compose.content

import app.booking.detail.ActionDispatcher
import app.booking.format.LegListLambda
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.LazyListScope
import app.theme3.GridItemKeyFunction
import app.ui.LazyItemContent
import app.ui.lifecycle2.NavigationRoute
import app.ui.requirements.ItemSpacing
import androidx.compose.runtime.internal.composableLambdaInstance

// Fills a lazy list (kinds 0 and 1) or a lazy grid (other kinds) from [items].
class LazyItemsLambda(val kind: Int, val items: List<*>, val action: Function1<*, *>) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val size = this.items.size
                val keyFn = LegListLambda(2, this.items)
                val content = LazyItemContent(1, this.items, action as ActionDispatcher)
                val contentLambda = composableLambdaInstance(-632812321, true, content)
                (p1 as LazyListScope).items(size, null, keyFn, contentLambda)
            }
            1 -> {
                val scope = p1 as LazyListScope
                val size = this.items.size
                val keyFn = LegListLambda(7, this.items)
                val content = LazyItemContent(3, this.items, action)
                scope.items(size, null, keyFn, composableLambdaInstance(-632812321, true, content))
                // After the items, kind 1 adds one more item holding ItemSpacing.content.
                scope.item(content = ItemSpacing.content)
            }
            2 -> {
                val scope = p1 as LazyGridScope
                val size = this.items.size
                // Kind 2 requires items to be an ArrayList; any other List type throws a
                // ClassCastException here.
                val list = this.items as ArrayList<*>
                val keyFn = GridItemKeyFunction(0, list)
                val content = LazyItemContent(7, list, action as NavigationRoute)
                // For grids, key and span are both null, so each item takes the default one-cell
                // span and the GridItemKeyFunction serves as contentType.
                scope.items(size, null, null, keyFn, composableLambdaInstance(1229287273, true, content))
            }
            else -> {
                val scope = p1 as LazyGridScope
                val size = this.items.size
                val keyFn = GridItemKeyFunction(2, this.items)
                val content = LazyItemContent(8, this.items, action)
                scope.items(size, null, null, keyFn, composableLambdaInstance(699646206, true, content))
            }
        }
    }
}

/*
 * Serves either as the content builder of a lazy list or as a function from a position to an item,
 * both over one ProductListRepository. The constructor overload picks mode 0 for an
 * ActionDispatcher and mode 1 for a plain function.
 */
package app.coupon.ui

import app.booking.detail.ActionDispatcher
import app.loading.DetailViewModel
import app.repository.ProductListRepository
import app.repository.ProductPlaceholder
import app.ui.list.ListScope
import androidx.compose.runtime.internal.composableLambdaInstance

class LazyListBuilder(private val mode: Int, private val callback: Any?, private val items: ProductListRepository) : Function1<Any?, Any?> {
    constructor(items: ProductListRepository, callback: ActionDispatcher) : this(0, callback, items)

    constructor(items: ProductListRepository, callback: (Any?) -> Any?) : this(1, callback, items)

    override fun invoke(argument: Any?): Any? {
        when (mode) {
            0 -> {
                val source = argument as ListScope
                val all = items
                val count = all.count()
                val content = ScreenContent(0, all, callback as ActionDispatcher)
                // Each of the count items is drawn by ScreenContent mode 0, which reads its card
                // from this same repository and hands it to the dispatcher.
                ListScope.items(source, count, null, composableLambdaInstance(-398771839, true, content), 6)
                // Appends a trailing item while more entries are loading
                if (all.loadStates().appendState is DetailViewModel) {
                    ListScope.item(source, FragmentEntryPoint.loadingItem)
                }
                return Unit
            }
            else -> {
                // Mode 1 receives a position; a missing selector or a null slot in the snapshot
                // yields ProductPlaceholder(index), so position 3 with nothing loaded there gives
                // ProductPlaceholder(3), and otherwise the selector result for the loaded item is
                // returned.
                val index = (argument as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                val selector = callback as? ((Any?) -> Any?)
                val placeholderFactory: () -> Any?
                placeholderFactory = if (selector == null) {
                    { ProductPlaceholder(index) }
                } else {
                    val item = items.snapshot()[index]
                    if (item == null) {
                        { ProductPlaceholder(index) }
                    } else {
                        { selector(item) }
                    }
                }
                return placeholderFactory()
            }
        }
    }
}

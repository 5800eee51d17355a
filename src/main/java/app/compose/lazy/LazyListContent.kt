/*
 * Fills a LazyListScope when invoked, in this order: the first list with its header, an optional
 * footer button, then the second list with its header or an empty-state slot. Both lists render as
 * TripListItem, share itemState and report clicks through onItemClick.
 */
package app.compose.lazy

import androidx.compose.foundation.lazy.LazyListScope
import app.compass.CompassUpdate

class LazyListContent(
    val items: List<Any?>,
    val showFooter: Boolean,
    val secondaryItems: List<Any?>,
    val itemState: CompassUpdate,
    val onItemClick: (Any?) -> Unit,
    val onItemLongClick: (Any?) -> Unit,
    val onFooterClick: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {

        // An empty first list adds nothing, not even its header.
        if (items.isNotEmpty()) {
            lazyListScope.item(content = LazyItemContent.itemsHeader)
            // A null key makes Compose key rows by position, and each click lambda reads
            // items[index] when it is clicked.
            lazyListScope.items(
                count = items.size,
                key = null,
                contentType = { null },
            ) { index ->
                TripListItem(
                    stop = items[index],
                    onItemClick = { onItemClick(items[index]) },
                    onItemLongClick = { onItemLongClick(items[index]) },
                    state = itemState,
                )
            }
        }

        if (showFooter) {
            lazyListScope.item {
                FooterButton(onClick = onFooterClick)
            }
        }

        // Rows of the second list get no long-click handler.
        if (secondaryItems.isNotEmpty()) {
            lazyListScope.item(content = LazyItemContent.secondaryItemsHeader)
            lazyListScope.items(
                count = secondaryItems.size,
                key = null,
                contentType = { null },
            ) { index ->
                TripListItem(
                    stop = secondaryItems[index],
                    onItemClick = { onItemClick(secondaryItems[index]) },
                    state = itemState,
                )
            }
        } else {
            // Added whenever the second list is empty, so with both lists empty and no footer the
            // list holds only this slot.
            lazyListScope.item(content = LazyItemContent.secondaryItemsEmpty)
        }
    }
}

package app.nextevents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.ProductItem
import app.product.ui.ProductItemRow
import app.recurring.ride.RecurringRideCardUi
import com.google.firebase.messaging.e_2

/**
 * Content of the lazy-list item at an index of [details]: [useRvOf] 0 draws a recurring ride card,
 * any other value a [ProductItemRow].
 */
internal class RideItemListContent(val useRvOf: Int, val resUi: Modifier, val details: List<*>, val onItemClick: (Any?) -> Unit) {
        @Composable
        operator fun invoke(
            scope: LazyItemScope,
            index: Int,
        ) {
            // Each cast throws if the item at index does not fit useRvOf: details holds
            // RecurringRideCardUi for 0, ProductItem otherwise. An out-of-range index throws too.
            when(useRvOf){
                0 -> e_2.j(
                    resUi,
                    details[index] as RecurringRideCardUi,
                    onItemClick,
                )
                else -> ProductItemRow(
                    modifier = resUi,
                    item = details[index] as ProductItem,
                    onSelect = onItemClick,
                )
            }
        }
    }

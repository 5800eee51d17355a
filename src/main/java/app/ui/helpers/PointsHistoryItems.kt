package app.ui.helpers

import app.model.PointsTransactionWrapper
import com.quavatra.biz.api.msc.model.PointsTransaction
import java.util.UUID

/**
 * The points history rows of a page of points transactions, each with a random list key. The project member of
 * the R8 bag app/ui/helpers/AppHelpers.kt, written here on its own so that its user compiles without the bag:
 * app/coroutine2/DispatchingPagingSource (`AppHelpers.toPointsHistoryItems(it)` -> `it.toPointsHistoryItems()`).
 */
fun List<PointsTransaction>.toPointsHistoryItems(): ArrayList<PointsTransactionWrapper> = ArrayList(
    this.map {
        PointsTransactionWrapper(
            id = UUID.randomUUID().toString(),
            amount = it.amount,
            date = it.date,
            label = it.label
        )
    }
)

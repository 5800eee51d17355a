/*
 * Builds the points transactions screen from the activity's view model. It collects the paging
 * items and the points, transactions, loading and refreshing flows as Compose state, and builds a
 * refresh state bound to the view model's refresh. It then starts a one-time effect that records
 * the id and loads data, and passes a remembered toolbar lambda and a body lambda holding all that
 * state to the screen call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package points.transactions

import B0.t_2
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.quavatra.android.fluidhub.points.ui.PointsTransactionsActivity
import content.PointsScreenBody
import kotlin.jvm.internal.Lambda
import androidx.compose.material.Colors
import references.BoundFunctionReference
import app.availability3.AppHelpers
import toolbar.ToolbarContent

/** Content of the points transactions screen for the given id. */
class PointsScreenContent(
    @JvmField val activity: PointsTransactionsActivity,
    @JvmField val id: String
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt() and 0xb
        // When the masked flags equal 2 and G() returns true, V() is called and the function
        // returns before any flow is collected or state is read.
        if (changed == 2) {
            val composerImpl = composer as t_2
            if (composerImpl.G()) {
                composerImpl.V()
                return Unit
            }
        }
        val pagingItems = PointsTransactionsActivity.viewModelOf(activity).uiStateFlow.collectAsLazyPagingItems(composer)
        val viewModelLazy = activity.viewModelLazy
        val points = (viewModelLazy.value as PointsViewModel).points.collectAsStateWithLifecycle(composer)
        val transactions = (viewModelLazy.value as PointsViewModel).transactions.collectAsStateWithLifecycle(composer)
        val loading = (viewModelLazy.value as PointsViewModel).loading.collectAsStateWithLifecycle(composer)
        val refreshing = (viewModelLazy.value as PointsViewModel).refreshing.collectAsStateWithLifecycle(composer)
        val loadingValue = loading.value as Boolean
        // Receives the current loading value, false at first, together with a bound reference to
        // PointsViewModel.refresh.
        val refreshState = AppHelpers.rememberRefreshState(
            0, composer,
            BoundFunctionReference(0, viewModelLazy.value as PointsViewModel, PointsViewModel::class.java, "refresh", "refresh()V", 0, 15),
            loadingValue
        )
        // Keyed on Unit, so PointsIdCoroutine runs once when this content enters composition and
        // is not restarted by recomposition, even though a new instance is built on each pass.
        LaunchedEffect(composer, Unit, PointsIdCoroutine(activity, id, null))
        val colorSchemeLocal = LocalColors
        // Both lambdas go through rememberComposableLambda under fixed keys, so the same lambda
        // instances persist across recompositions while the state they capture is refreshed.
        com.google.firebase.messaging.e_2.f(
            "", null, false, false, false, ((composer as t_2).l(colorSchemeLocal) as Colors).i(), null,
            rememberComposableLambda(-978878952, composer, ToolbarContent(activity, 7)), null, null, null, 0L, null,
            rememberComposableLambda(1995270184, composer, PointsScreenBody(refreshState, refreshing, pagingItems, points, transactions, loading)),
            composer, 12582918, 3072, 8030
        )
        return Unit
    }
}

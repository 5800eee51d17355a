package points.transactions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import com.quavatra.android.fluidhub.points.ui.PointsTransactionsActivity
import kotlinx.coroutines.launch

/**
 * Stores the selected id on the screen's view model and launches the loading of its data
 * in the view model's scope.
 */
class PointsIdCoroutine(
    @JvmField val activity: PointsTransactionsActivity,
    @JvmField val id: String,
    continuation: Continuation<Any?>?
) : qj.i(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return PointsIdCoroutine(activity, id, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // create() makes a fresh instance for every invocation, so repeated runs never share
        // state. p1 must be a CoroutineScope or the cast throws.
        val coroutine = create(p1 as CoroutineScope, p2 as Continuation<Any?>) as PointsIdCoroutine
        coroutine.invokeSuspend(Unit)
        return Unit
    }

    public override fun invokeSuspend(result: Any?): Any? {
        d.o_2.T(result)
        val viewModel = PointsTransactionsActivity.viewModelOf(activity)
        // This is set before the load is launched, so selectedId already matches the id whose data
        // is being loaded.
        viewModel.selectedId = id
        viewModel.viewModelScope.launch(block = RefreshPointsCoroutine(viewModel, id, null) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}

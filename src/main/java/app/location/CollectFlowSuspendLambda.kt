/*
 * Suspends while collecting the state holder's viewStateFlow, handing each emitted value to a
 * NoDelayItem built from source and collector; the scope argument is unused.
 */
package app.location

import app.activity.ActivityResultHandler
import kotlinx.coroutines.CoroutineScope

class CollectFlowSuspendLambda(
    val stateHolder: LoadedProductListState,
    val source: ActivityResultHandler,
    val collector: Function1<Any?, Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = this.stateHolder.viewStateFlow
        flow.collect(NoDelayItem(this.source, this.collector))
    }
}

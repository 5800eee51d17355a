/*
 * Builds a snapshotFlow from BuildTripPointContinuation over stateHolder with argument 5. It
 * passes that flow to FlowFactory.collect with an ObserveStatesCoroutine made from the three
 * states and null, and suspends until that call returns.
 */
package app.compose.content2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

/** Collects the flow built from [stateHolder] with [ObserveStatesCoroutine]. */
suspend fun StateCollectionCoroutine(
    stateHolder: SheetStateHolder,
    firstState: State<*>,
    secondState: State<*>,
    mutableState: MutableState<*>
) {
    FlowFactory.collect(snapshotFlow(BuildTripPointContinuation(stateHolder,5)),
    ObserveStatesCoroutine(
    firstState,
    secondState,
    mutableState,
    null)
    )
}

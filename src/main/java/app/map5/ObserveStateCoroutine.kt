/*
 * Forwards every state from the setting provider's tspProvider flow into a StateCollector for the
 * view model.
 */
package app.map5

import app.account4.StateCollector
import app.clock.LiteRuntimeException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

suspend fun observeState(viewModel: MapViewModel): Nothing {
    val stateFlow: StateFlow<MapViewState> = viewModel.settingProvider.tspProvider
    val collector: FlowCollector<MapViewState> = StateCollector(viewModel, 4)
    stateFlow.collect(collector)
    // A StateFlow's collect never returns normally, so this line is reached only in theory.
    throw LiteRuntimeException(12)
}

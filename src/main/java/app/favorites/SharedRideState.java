/*
 * Holds one shared state value, null at the start, as a mutable flow together with a read-only
 * StateFlow view of it.
 */
package app.favorites;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class SharedRideState {
    public final MutableStateFlow sharedState = StateFlowKt.MutableStateFlow(null);
    /**
     * Carries the same value as sharedState but exposes no setter to its observers.
     */
    public final StateFlow sharedFlow = FlowKt.asStateFlow(sharedState);
}

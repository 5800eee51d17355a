package app.favorites;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SharedRideState {
    /**
     * Starts at null, so collectors see null until a value is set.
     */
    public final MutableStateFlow sharedState = StateFlowKt.MutableStateFlow(null);
    public final Uk.e0_2 sharedFlow = new Uk.e0_2(sharedState);
}

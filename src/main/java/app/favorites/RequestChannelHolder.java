package app.favorites;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

// Holds a mutable state flow that starts at null, together with its read-only view.
public final class RequestChannelHolder {
    public final MutableStateFlow channel = StateFlowKt.MutableStateFlow(null);
    /**
     * Wraps this very channel, so every value set on it shows up here too.
     */
    public final StateFlow sender = FlowKt.asStateFlow(this.channel);
}

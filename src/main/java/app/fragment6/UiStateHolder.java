/*
 * View model holding one value, starting as null, in a MutableStateFlow. Writers set state, while
 * readers collect stateFlow, a read-only view of the same flow, so they see every write.
 */
package app.fragment6;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import ui.state.BaseViewModel;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UiStateHolder extends BaseViewModel {

    public final MutableStateFlow state;

    public final StateFlow stateFlow;

    public UiStateHolder() {
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(null);
        this.state = mutableStateFlow;
        // The read-only view lets callers outside the holder collect values without being able to
        // emit.
        this.stateFlow = FlowKt.asStateFlow(mutableStateFlow);
    }
}

package app.fragment6;

import Uk.e0_2;
import Uk.o_2;
import Uk.w0_2;

import ui.state.BaseViewModel;

public final class UiStateHolder extends BaseViewModel {

    public final w0_2 state;

    public final e0_2 stateFlow;

    public UiStateHolder() {
        // The state starts as null. stateFlow wraps this same flow, so writes to state reach its
        // observers.
        w0_2 mutableStateFlow = o_2.c(null);
        this.state = mutableStateFlow;
        this.stateFlow = new e0_2(mutableStateFlow);
    }
}

package app.trip2;

import oj.d_2;

import coroutines.c_2;

/**
 * Frame for buildDestination; source and state are kept across a suspension.
 */
public final class FetchContinuation extends c_2 {
    public Object source;
    public Object state;
    public Object result;
    public int label;
    public final TripDetailsViewModel viewModel;

    public FetchContinuation(TripDetailsViewModel viewModel, d_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so the callee reuses this frame and ignores the null
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.buildDestination(null, this);
    }
}

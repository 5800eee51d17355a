/*
 * Resume state for the suspending TripDetailsViewModel.buildDestination: it keeps the resumed
 * result and a label, and re-enters buildDestination with itself as the continuation.
 */
package app.trip2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object source;
    public Object state;
    public Object result;
    public int label;
    public final TripDetailsViewModel viewModel;

    public FetchContinuation(TripDetailsViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.buildDestination(null, this);
    }
}

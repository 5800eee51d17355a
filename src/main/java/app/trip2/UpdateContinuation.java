/*
 * Resume state for TripDetailsViewModel.buildOrigin: invokeSuspend stores the resumed result, sets
 * the sign bit of label and re-enters buildOrigin with null and itself as continuation.
 */
package app.trip2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    /**
     * origin and state are public slots this class never writes.
     */
    public Object origin;
    public Object state;
    public Object result;
    public int label;
    public final TripDetailsViewModel viewModel;

    public UpdateContinuation(TripDetailsViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.buildOrigin(null, this);
    }
}

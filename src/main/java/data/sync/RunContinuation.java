/*
 * Saves the locals of the static GalsaLiaViewModel.syncAll across suspensions. These include the
 * sections continuation, request, progress tracker, reader, response and an int state. On resume
 * it records the result, flags labelBits and re-enters syncAll.
 */
package data.sync;

import app.imageload.ImageRequest;
import app.imageload.ImageResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.ProgressTracker;
import pipeline.ProtocolReader;
import sections.BuildSectionsContinuation;

public final class RunContinuation extends ContinuationImpl {
    public GalsaLiaViewModel owner;
    public BuildSectionsContinuation state;
    public ImageRequest request;
    public ProgressTracker progress;
    public Object value;
    public ProtocolReader reader;
    public ImageResponse response;
    public Object result;
    public int resultState;
    public int labelBits;
    public final GalsaLiaViewModel self;

    public RunContinuation(GalsaLiaViewModel impl, Continuation continuation) {
        super(continuation);
        this.self = impl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // syncAll is static, so the view model is passed explicitly as its first argument. The six
        // nulls leave the real inputs to come from this object's fields.
        return GalsaLiaViewModel.syncAll(self, null, null, null, null, null, null, this);
    }
}

/*
 * Keeps the locals of GalsaLiaViewModel.collect alive across suspensions. These are the request,
 * progress tracker, reader, response, an index and a pending value. invokeSuspend stores the
 * delivered result, marks labelBits as resumed and calls collect again with null arguments.
 */
package data.sync;

import app.imageload.ImageRequest;
import app.imageload.ImageResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.ProgressTracker;
import pipeline.ProtocolReader;

public final class CallContinuation extends ContinuationImpl {
    public GalsaLiaViewModel owner;
    public ImageRequest request;
    public ProgressTracker progress;
    public Object value;
    public ProtocolReader reader;
    public ImageResponse response;
    public Object result;
    public int index;
    public int labelBits;
    public final GalsaLiaViewModel self;

    public CallContinuation(GalsaLiaViewModel impl, Continuation continuation) {
        super(continuation);
        this.self = impl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // Every argument except this continuation is null, so the resumed collect must take its
        // inputs from the fields above.
        return self.collect(null, null, null, null, null, this);
    }
}

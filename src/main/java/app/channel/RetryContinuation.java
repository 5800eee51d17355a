/*
 * Suspend state frame for ChannelWorker.receiveAll that keeps a worker in L$0. On resume it stores
 * the result, sets the label's sign bit and calls receiveAll with itself.
 */
package app.channel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public ChannelWorker L$0;
    public Object result;
    public int label;
    public final ChannelWorker this$0;

    public RetryContinuation(ChannelWorker channelWorker, Continuation continuation2) {
        super(continuation2);
        this.this$0 = channelWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.receiveAll(this);
    }
}

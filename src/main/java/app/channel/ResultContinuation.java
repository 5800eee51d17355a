/*
 * Suspend state frame for ChannelConsumer.flushAll with two untyped slots kept across suspension.
 * On resume it stores the result, sets the label's sign bit and re-enters flushAll with null and
 * itself.
 */
package app.channel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final ChannelConsumer this$0;

    public ResultContinuation(ChannelConsumer channelConsumer, Continuation continuation2) {
        super(continuation2);
        this.this$0 = channelConsumer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.flushAll(null, this);
    }
}

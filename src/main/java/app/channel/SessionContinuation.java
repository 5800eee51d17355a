/*
 * Suspend state frame for ChannelConsumer.drainAll that keeps the consumer and an ActiveState
 * across suspension. On resume it sets the label's sign bit and re-enters drainAll with null and
 * itself.
 */
package app.channel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public ChannelConsumer L$0;
    public ActiveState L$1;
    public Object result;
    public int label;
    public final ChannelConsumer this$0;

    public SessionContinuation(ChannelConsumer channelConsumer, Continuation continuation2) {
        super(continuation2);
        this.this$0 = channelConsumer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.drainAll(null, this);
    }
}

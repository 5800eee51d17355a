/*
 * Suspend state frame for ChannelConsumer.process. It keeps PendingEvents and an Iterator across
 * suspension so iteration can continue from the same element. On resume it sets the label's sign
 * bit and re-enters process with null and itself.
 */
package app.channel;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrainContinuation extends ContinuationImpl {
    public PendingEvents L$0;
    public Iterator L$1;
    public Object result;
    public int label;
    public final ChannelConsumer this$0;

    public DrainContinuation(ChannelConsumer channelConsumer, Continuation continuation2) {
        super(continuation2);
        this.this$0 = channelConsumer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}

package app.channel;

/**
 * Suspension frame for ChannelWorker.receiveAll, which takes no argument except this frame.
 */
public final class RetryContinuation extends qj.c_2 {
    public ChannelWorker L$0;
    public Object result;
    public int label;
    public final ChannelWorker this$0;

    public RetryContinuation(ChannelWorker channelWorker, oj.d_2 continuation2) {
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

package app.channel;

/**
 * Queue entry that pairs a value with the callback for it.
 */
public final class ValueState extends QueueState {
    public final Rk.s_2 callback;
    public final Object value;

    public ValueState(Object obj, Rk.t_2 callback) {
        this.value = obj;
        this.callback = callback;
    }
}

/*
 * Holds the suspended values of BookingState2.applyAnchors, namely the map, the owning state and a
 * float offset, between suspensions. invokeSuspend stores the result, flags label as resuming, and
 * calls applyAnchors again with itself.
 */
package app.ui2;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link BookingState2#applyAnchors}.
 * */
public final class FloatMapContinuation extends ContinuationImpl {
    public final BookingState2 state;

    public int label;

    public Object result;
    public Map map;
    public BookingState2 owner;
    public float offset;

    public FloatMapContinuation(BookingState2 state, Continuation completion) {
        super(completion);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= 0x80000000;
        return state.applyAnchors(null, null, this);
    }
}

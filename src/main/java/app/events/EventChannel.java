/*
 * Wraps one Channel created by FlowFactory with DROP_OLDEST overflow. It offers a suspending way
 * and a non-suspending way to send GalsaLiaViewModel events into it.
 */
package app.events;

import app.flow.Channel;
import app.flow.FlowFactory;

import app.overflow.OverflowPolicy;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventChannel {

    public final Channel channel =
            FlowFactory.create(0, 16, OverflowPolicy.DROP_OLDEST, 1);

    public final Object emit(GalsaLiaViewModel event, Continuation completion) {
        Object result = channel.emit(event, completion);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Any other result
        // means the send finished, and it is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void tryEmit(GalsaLiaViewModel event) {
        channel.tryEmit(event);
    }

}

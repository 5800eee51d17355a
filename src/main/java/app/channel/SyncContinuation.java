/*
 * Suspend state frame for EffectHandler.emit. It keeps a CompletableDeferred in bridge across
 * suspension. On resume it stores the result, sets the label's sign bit and calls emit with null
 * and itself.
 */
package app.channel;

import app.ridesharing2.EffectHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public kotlinx.coroutines.CompletableDeferred bridge;
    public int label;
    public final EffectHandler this$0;

    public SyncContinuation(EffectHandler effectHandler, Continuation continuation2) {
        super(continuation2);
        this.this$0 = effectHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

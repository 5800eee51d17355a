/*
 * Continuation for ConfigRepository.scroll that saves nothing but the result. Resuming stores it,
 * marks label with the sign bit, and calls scroll again with itself.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {
    public final ConfigRepository owner;
    public int label;

    public Object result;

    public ScrollContinuation(ConfigRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= 0x80000000;
        return owner.scroll(null, this);
    }
}

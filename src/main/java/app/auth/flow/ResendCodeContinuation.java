/*
 * Saved frame of a suspended AccountSuspendLambda.submitGroupRegistration call, holding its resume
 * label, last result, and the repository and Msp kept across a suspension. On resumption
 * invokeSuspend stores the result, flags label and calls submitGroupRegistration again with a null
 * Msp and itself as the continuation.
 */
package app.auth.flow;

import app.account.AccountSuspendLambda;
import com.quavatra.biz.api.msc.model.Msp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResendCodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountSuspendLambda owner;

    public AccountSuspendLambda repository;
    public Msp msp;

    public ResendCodeContinuation(final AccountSuspendLambda owner, final Continuation completion) {
        super(completion);
        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitGroupRegistration((Msp)null, this);
    }
}

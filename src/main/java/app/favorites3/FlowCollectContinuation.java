/*
 * Holds the resume state for a suspended call to AccountSuspendLambda.emit: its public fields
 * carry values between suspensions, and resuming it calls emit again with this object.
 */
package app.favorites3;

import app.account.AccountSuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.MutexHandle;
import uistate.UiState;

import java.util.Collection;
import java.util.Iterator;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Collection pending;
    public Collection values;
    public Iterator iterator;
    public MutexHandle mutex;
    public UiState collector;
    public AccountSuspendLambda currentItem;
    public Object result;
    public int label;
    public final AccountSuspendLambda owner;

    public FlowCollectContinuation(AccountSuspendLambda owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label so emit can tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}

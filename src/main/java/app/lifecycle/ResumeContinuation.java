/*
 * Holds the saved state for a suspended AccountSuspendLambda.buildMenuItems call across
 * suspension. invokeSuspend stores the resumed value and calls that method again with this object,
 * so the call picks up where it stopped.
 */
package app.lifecycle;

import app.account.AccountSuspendLambda;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
	public Object result;

	public int flags;

	public Object state;

	public ResumeContinuation(final AccountSuspendLambda er, final Continuation continuation) {
		super(continuation);
		this.service = er;
	}

	public final AccountSuspendLambda service;

	public Pair pair;

	public AccountSuspendLambda source;

	@Override
	public final Object invokeSuspend(final Object e) {
		this.result = e;
		// The sign bit tells the re-entered method that it is resuming rather than starting a new
		// call.
		this.flags |= 0x80000000;
		return service.buildMenuItems(null, this);
	}
}

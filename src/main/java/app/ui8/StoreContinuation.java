/*
 * Resumption record for resolveLocation: invokeSuspend saves the result and sets the sign bit of
 * state. It then calls resolveLocation again with null and this object.
 */
package app.ui8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
	public Object result;
	public int state;
	public final LocationSearchViewModel owner;

	public StoreContinuation(final LocationSearchViewModel LocationSearchViewModel, final Continuation continuation) {
		super(continuation);
		this.owner = LocationSearchViewModel;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return this.owner.resolveLocation(null, this);
	}
}

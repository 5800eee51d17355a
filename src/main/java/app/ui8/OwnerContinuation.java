/*
 * Carries refreshDeviceLocation's progress between suspensions. invokeSuspend records the resumed
 * result and sets the sign bit of state without touching its lower bits. It then calls
 * refreshDeviceLocation again with false and this object.
 */
package app.ui8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
	public LocationSearchViewModel tracker;
	public Object result;
	public int state;
	public final LocationSearchViewModel owner;

	public OwnerContinuation(final LocationSearchViewModel LocationSearchViewModel, final Continuation continuation) {
		super(continuation);
		this.owner = LocationSearchViewModel;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return this.owner.refreshDeviceLocation(false, this);
	}
}

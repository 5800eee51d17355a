/*
 * Holds the saved locals and arguments of a suspended TripScreenContent.buildTripHeader call
 * across suspension. On resume, invokeSuspend records the result and re-enters the method with
 * this object.
 */
package app.trip;

import app.cache.IconCache;

import app.trip.ui2.TripScreenContent;

import com.quavatra.biz.api.msc.model.Trip;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TripRequestContinuation extends ContinuationImpl {

	public Object result;

	public int flags;

	public Object firstArg;

	public Object secondArg;

	public Object thirdArg;

	public String label;

	public final TripScreenContent repository;

	public Trip trip;

	public IconCache config;

	public TripRequestContinuation(final TripScreenContent er, final Continuation aj) {
		super(aj);
		this.repository = er;
	}

	@Override
	public final Object invokeSuspend(Object e) {
		this.result = e;
		this.flags |= 0x80000000;
		// The null and false arguments are placeholders; with the sign bit set in flags, the
		// method reads its state from this continuation.
		return this.repository.buildTripHeader(null, false, null, null, null, null, null, this);
	}
}

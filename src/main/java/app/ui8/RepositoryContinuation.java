/*
 * Keeps fetchCandidates' progress between suspensions in its fields, including the query and the
 * fetcher. On resumption invokeSuspend saves the result and sets the sign bit of state. It then
 * re-enters fetchCandidates with null as the first argument and this object.
 */
package app.ui8;

import app.favorites.LocationFetcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
	public LocationSearchViewModel store;
	public LocationFetcher repository;
	public String query;
	public Object result;
	public int state;
	public final LocationSearchViewModel owner;

	public RepositoryContinuation(final LocationSearchViewModel locationSearchViewModel, final Continuation continuation) {
		super(continuation);
		this.owner = locationSearchViewModel;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return this.owner.fetchCandidates(null, this);
	}
}

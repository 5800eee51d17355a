/*
 * Holds loadRecentLocations' progress across suspensions, with the public fields keeping its
 * working values between steps. invokeSuspend stores the resumed result and sets the sign bit of
 * state while keeping its lower bits. It then calls loadRecentLocations again with this object.
 */
package app.ui8;

import data.entity.AddressSearchEntity;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsContinuation extends ContinuationImpl {
	public Object dest;
	public Collection mapper;
	public Object result;
	public Uk.c0_2 source;
	public int state;
	public Iterator tracker;
	public LocationSearchViewModel viewModel;
	public AddressSearchEntity entity;
	public final LocationSearchViewModel owner;

	public ItemsContinuation(final LocationSearchViewModel repository, final Continuation continuation) {
		super(continuation);
		this.owner = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return this.owner.loadRecentLocations(this);
	}
}

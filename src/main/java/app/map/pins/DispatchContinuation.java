package app.map.pins;

import java.util.Collection;
import java.util.Iterator;

import app.map5.MarkerFactory;
import app.model.SearchArea;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended fetchPins call. The iterator and destination fields keep the loop
 * position across suspensions.
 */
public final class DispatchContinuation extends ContinuationImpl {
    public PinRepository repository;
    public MarkerFactory factory;
    public Collection collection;
    public Iterator iterator;
    public Collection destination;
    public SearchArea request;
    public Object result;
    public int state;
    public final PinRepository owner;

    public DispatchContinuation(PinRepository pinRepository, Continuation continuation) {
        super(continuation);
        this.owner = pinRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state so fetchPins resumes from the saved point instead of
        // starting over.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchPins(null, null, null, null, this);
    }
}

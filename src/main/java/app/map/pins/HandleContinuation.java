/*
 * Saved state for a suspended PinRepository.handlePins call; the untyped first, third, fourth and
 * collection fields, plus value and key, carry locals across suspension points.
 */
package app.map.pins;

import java.io.Serializable;

import app.ui.support.ScreenHelpers;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {
    public Object collection;
    public Object first;
    public Object fourth;
    public Serializable value;
    public ScreenHelpers key;
    public final PinRepository owner;
    public Object result;
    public int state;
    public Object third;

    public HandleContinuation(PinRepository pinRepository, Continuation continuation) {
        super(continuation);
        this.owner = pinRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state flags a resume, so handlePins continues from the saved point and
        // ignores its null arguments.
        this.state |= Integer.MIN_VALUE;
        return this.owner.handlePins(null, null, null, null, this);
    }
}

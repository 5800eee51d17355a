/*
 * Saved state for a suspended PinRepository.fetchPins call, keeping the repository, code, config,
 * name and result order across suspensions so the call can continue where it stopped.
 */
package app.map.pins;

import api.msc.client.ParamList;

import app.msc.service.ResultOrder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public PinRepository repository;
    public String code;
    public ParamList config;
    public String name;
    public ResultOrder order;
    public final PinRepository owner;
    public Object result;
    public int state;

    public FetchContinuation(PinRepository pinRepository, Continuation continuation) {
        super(continuation);
        this.owner = pinRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state flags a resume, so fetchPins reads the saved fields here instead
        // of its null arguments.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchPins(null, null, null, null, this);
    }
}

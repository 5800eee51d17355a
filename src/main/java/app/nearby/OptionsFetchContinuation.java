/*
 * Suspension frame for LocationRepository.fetchLocation, with slots for a repository, two strings,
 * a ResultOrder and a ParamList. On resume it records the result, sets bit 31 of nuancePhraseInfo
 * and calls fetchLocation again on repository2, with null for the four other arguments.
 */
package app.nearby;

import api.msc.client.ParamList;
import app.msc.service.ResultOrder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OptionsFetchContinuation extends ContinuationImpl {
    public LocationRepository repository;
    public String key;
    public String name;
    public ResultOrder item;
    public ParamList options;
    public Object result;
    public int nuancePhraseInfo;
    public final LocationRepository repository2;

    public OptionsFetchContinuation(LocationRepository repository, Continuation continuation) {
        super(continuation);
        // Only repository2 is filled here; the mutable repository slot starts out null.
        this.repository2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.nuancePhraseInfo |= Integer.MIN_VALUE;
        return this.repository2.fetchLocation(null, null, null, null, this);
    }
}

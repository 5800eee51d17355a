/*
 * Continuation for PollingIntervalCollector.collect, holding a PollingIntervalCollector, a
 * FlowCollector and a Location alongside the resume fields.
 */
package app.favorites;

import com.quavatra.biz.api.msc.model.Location;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LocateAfterFetch extends ContinuationImpl {
    /**
     * These three slots are public and mutable and start null; nothing in this class assigns them,
     * so they hold only what other code stores there.
     */
    public PollingIntervalCollector pendingStep;
    public FlowCollector pendingResult;
    public Location location;
    public Object result;
    public final PollingIntervalCollector owner;
    public int resumeState;

    public LocateAfterFetch(PollingIntervalCollector pollingIntervalCollector, Continuation continuation) {
        super(continuation);
        this.owner = pollingIntervalCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        // collect is re-entered with null and this after the sign bit of resumeState is set.
        return this.owner.collect(null, this);
    }
}

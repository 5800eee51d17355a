/*
 * Holds the suspended state of LocationMarkerMapper.createMarker, including the Msp, Location,
 * counters and working values it keeps across suspension points. When resumed, invokeSuspend
 * stores the value in result, sets the sign bit of flags and calls createMarker again with a null
 * first argument and this object.
 */
package app.location;

import com.quavatra.biz.api.msc.model.Location;
import com.quavatra.biz.api.msc.model.Msp;

import app.asset.LocationMarkerMapper;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteContinuation extends ContinuationImpl {
    /**
     * The mapper whose createMarker is re-entered on every resume.
     */
    public final LocationMarkerMapper service;
    public LocationMarkerMapper owner;
    public Object state;
    public Object result;
    public Serializable key;
    public Serializable value;
    public int flags,count,routeIndex;

    public Msp msp;

    public Location location;

    public RouteContinuation(LocationMarkerMapper locationMarkerMapper, Continuation continuation2)
    {
        super(continuation2);
        this.service=locationMarkerMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // Only the top bit is set; the lower bits of flags keep their value.
        this.flags |= Integer.MIN_VALUE;
        return this.service.createMarker(null, this);
    }
}

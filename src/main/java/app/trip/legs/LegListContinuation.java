/*
 * Continuation for TripLegLoader.buildLegIcons. Its fields keep the list, collections, iterator,
 * current item and counter that method needs across suspensions, and invokeSuspend stores the
 * resumed value and re-enters buildLegIcons with this object.
 */
package app.trip.legs;

import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LegListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public TripLegLoader L$0;
    public List L$1;
    public Collection L$2;
    public Iterator L$3;
    public Parcelable L$4;
    public Collection L$5;
    public int I$0;
    public final TripLegLoader this$0;

    public LegListContinuation(TripLegLoader tripLegLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = tripLegLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume, so the re-entered method can
        // tell it apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildLegIcons(null, this);
    }
}

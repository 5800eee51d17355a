/*
 * Continuation for LocationDetailsRepository.enrichLocation, holding a TimestampedLocation slot
 * next to the resume fields.
 */
package app.favorites;

import com.quavatra.android.fluidhub.data.model.TimestampedLocation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RecordLocationAfterCheck extends ContinuationImpl {
    /**
     * The slot is public, mutable and null by default; this class never fills it.
     */
    public TimestampedLocation timestampedLocation;
    public Object result;
    public final LocationDetailsRepository owner;
    public int resumeState;

    public RecordLocationAfterCheck(LocationDetailsRepository locationDetailsRepository, Continuation continuation) {
        super(continuation);
        this.owner = locationDetailsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        // enrichLocation receives null and this continuation, with resumeState already flagged and
        // result already stored.
        return this.owner.enrichLocation(null, this);
    }
}

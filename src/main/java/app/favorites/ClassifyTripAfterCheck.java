/*
 * Continuation used by LogBookRepository.recordTripWindow that carries two OffsetDateTime values,
 * a TripClassification, an untyped pending source and two result slots. Its invokeSuspend
 * re-enters recordTripWindow with four nulls and itself.
 */
package app.favorites;

import com.quavatra.biz.api.msc.model.TripClassification;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.time.OffsetDateTime;
import kotlin.coroutines.Continuation;

public final class ClassifyTripAfterCheck extends ContinuationImpl {
    /**
     * result2, startTime, classification, pendingSource and endTime are mutable and start null;
     * only result is written here.
     */
    public Object result2;
    public OffsetDateTime startTime;
    public TripClassification classification;
    public Object pendingSource;
    public OffsetDateTime endTime;
    public Object result;
    public final LogBookRepository owner;
    public int resumeState;

    public ClassifyTripAfterCheck(LogBookRepository logBookRepository, Continuation continuation) {
        super(continuation);
        this.owner = logBookRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the other fields untouched, so whatever they hold stays in
        // place on re-entry.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.recordTripWindow(null, null, null, null, this);
    }
}

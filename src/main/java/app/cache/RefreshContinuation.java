/*
 * Resumes VideoCache.isCached after a suspension. It stores the delivered result, flags labelBits
 * as resumed and calls isCached again with a null argument and this object.
 */
package app.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final VideoCache self;

    public RefreshContinuation(VideoCache carouselImageRepository, Continuation continuation) {
        super(continuation);
        this.self = carouselImageRepository;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return self.isCached(null, this);
    }
}

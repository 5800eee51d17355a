/*
 * Carries the suspended state of IconCache.loadPin. Its fields hold the owner, key and config
 * across a suspension, and invokeSuspend re-enters loadPin with this object as the continuation.
 */
package app.cache;

import app.billing.result.MarkerSizeMode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public IconCache owner;
    public String key;
    public MarkerSizeMode config;
    public Object result;
    public int labelBits;
    public final IconCache self;

    public FetchContinuation(IconCache clusterIconCache, Continuation continuation) {
        super(continuation);
        this.self = clusterIconCache;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelBits marks the call as a resume. The null arguments mean
        // the re-entered loadPin works from the state saved in these fields.
        this.labelBits |= Integer.MIN_VALUE;
        return self.loadPin(null, null, null, this);
    }
}

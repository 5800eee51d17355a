/*
 * Carries the suspended state of IconCache.loadIcon. The owner and key fields survive a
 * suspension, and invokeSuspend calls loadIcon again with a null key and this continuation.
 */
package app.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadKeyContinuation extends ContinuationImpl {
    public IconCache owner;
    public String key;
    public Object result;
    public int labelBits;
    public final IconCache self;

    public ReadKeyContinuation(IconCache clusterIconCache, Continuation continuation) {
        super(continuation);
        this.self = clusterIconCache;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here marks the re-entry as a resume and not a fresh call.
        this.labelBits |= Integer.MIN_VALUE;
        return self.loadIcon(null, this);
    }
}

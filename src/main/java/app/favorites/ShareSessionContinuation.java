/*
 * Holds a ReceiptService, a MapBridge and a SessionHandle while ReceiptService.addPendingRequest
 * is paused, then re-enters that method.
 */
package app.favorites;

import session.SessionHandle;
import app.map.bridge.MapBridge;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ShareSessionContinuation extends ContinuationImpl {
    public ReceiptService L$0;
    public MapBridge L$1;
    public SessionHandle L$2;
    public int label;
    public Object result;
    public final ReceiptService this$0;

    public ShareSessionContinuation(ReceiptService receiptService, Continuation continuation) {
        super(continuation);
        this.this$0 = receiptService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resume without losing the step; label 2, for example, becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addPendingRequest(this);
    }
}

/*
 * Continuation that keeps the state of AppScreens.loadBitmapFromUrl while it is suspended.
 */
package app.images;

import app.ui5.AppScreens;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageLoadContinuation extends ContinuationImpl {
    public String url;
    public int label;
    public Object result;

    public ImageLoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering the function with this continuation.
        this.label |= 1 << 31;
        // The first argument is null on resume; the continuation supplies the state.
        return AppScreens.loadBitmapFromUrl(null, this);
    }
}

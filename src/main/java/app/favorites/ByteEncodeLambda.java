/*
 * Turns a captured byte array into a bitmap through BindingAdapters.decodeBitmap and returns it as
 * the lambda's result. The lambda does not suspend at any point.
 */
package app.favorites;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.screens.BindingAdapters;
import app.base.ResultFailures;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Decodes the captured bytes when run.
public final class ByteEncodeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction and handed unchanged to every copy that create makes.
     */
    public final byte[] bytes;

    public ByteEncodeLambda(byte[] bArr, Continuation continuation2) {
        super(2, continuation2);
        this.bytes = bArr;
    }

    /**
     * Ignores the scope argument and builds a fresh copy that shares the same byte array.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ByteEncodeLambda(this.bytes, continuation2);
    }

    /**
     * Casts the first argument to CoroutineScope, builds a copy and runs it at once with Unit as
     * the resume value.
     */
    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((ByteEncodeLambda) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so decoding only runs on a normal start.
        ResultFailures.throwIfFailed(obj);
        return BindingAdapters.decodeBitmap(this.bytes);
    }
}

package app.favorites;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.screens.ComposeScreens;
import app.ui.screens.SharedUi;

// Decodes the captured bytes when run.
public final class ByteEncodeLambda extends qj.i implements Function2 {
    public final byte[] bytes;

    public ByteEncodeLambda(byte[] bArr, oj.d_2 continuation2) {
        super(2, continuation2);
        this.bytes = bArr;
    }

    @Override
    public final oj.d_2 create(Object obj, oj.d_2 continuation2) {
        // create ignores its first argument; the new instance captures only the same byte array.
        return new ByteEncodeLambda(this.bytes, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((ByteEncodeLambda) create((Rk.D_2) obj, (oj.d_2) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pj.a_2 coroutineSingletons = pj.a_2.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(obj);
        // Returns directly without suspending. bytes is handed over exactly as captured, with no
        // copy made here.
        return ComposeScreens.decodeBitmap(this.bytes);
    }
}

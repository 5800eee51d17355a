/*
 * Coroutine body that sets a Compose boolean state to whether the captured text contains a line
 * feed. create copies the captured text and state into a fresh instance for each continuation.
 * invoke builds one and runs it at once with Unit, and invokeSuspend does the work in a single
 * step without suspending.
 */
package app.rental;

import androidx.compose.runtime.MutableState;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import app.base.ResultFailures;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NewlineCheckCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final MutableState state;

    public NewlineCheckCollector(String str, MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.text = str;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new NewlineCheckCollector(this.text, this.state, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NewlineCheckCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultFailures.throwIfFailed(obj);
        String str = this.text;
        // Null text gives false; text holding a line feed anywhere gives true.
        this.state.setValue(Boolean.valueOf(str != null && StringsKt.contains(str, "\n", false)));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that resets the activity view model's selected login method to null. invoke
 * creates a fresh instance holding the same activity and runs invokeSuspend with Unit. The body
 * completes without suspending, so the reset takes effect in one step.
 */
package app.auth.unauthenticated;

import app.base.ResultFailures;

import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearErrorLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UnauthenticatedActivity this$0;

    public ClearErrorLoader(UnauthenticatedActivity unauthenticatedActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = unauthenticatedActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((ClearErrorLoader) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearErrorLoader(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before the view model is touched.
        ResultFailures.throwIfFailed(obj);
        // Passing null clears any chosen method; this runs on every launch, even when nothing was
        // selected.
        this.this$0.getViewModel().setSelectedLoginMethod(null);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that passes an optional email string to the activity's view model when it is
 * launched in a CoroutineScope. invoke builds a fresh copy through create, keeping the same email
 * and activity, and runs invokeSuspend once with Unit. The body never suspends, so each launch
 * finishes in a single step.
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

public final class ApplyEmailHintLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $email;
    public final UnauthenticatedActivity this$0;

    public ApplyEmailHintLoader(String str, UnauthenticatedActivity unauthenticatedActivity, Continuation continuation) {
        super(2, continuation);
        this.$email = str;
        this.this$0 = unauthenticatedActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((ApplyEmailHintLoader) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyEmailHintLoader(this.$email, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value, so a failed start never reaches the view
        // model.
        ResultFailures.throwIfFailed(obj);
        String str = this.$email;
        // A null $email leaves the view model's current email unchanged rather than clearing it.
        if (str != null) {
            this.this$0.getViewModel().onEmailChanged(str);
        }
        return Unit.INSTANCE;
    }
}

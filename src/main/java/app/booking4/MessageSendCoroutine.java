/*
 * Runs a coroutine body that wraps a text in an OpenProfile event and sends it to a
 * BookingDetailViewModel. create copies the captured view model and text into a fresh instance
 * bound to the given continuation. invoke builds that instance and runs invokeSuspend at once.
 */
package app.booking4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.event.OpenProfile;
import kotlin.ResultKt;

public final class MessageSendCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BookingDetailViewModel viewModel;
    public final String text;

    public MessageSendCoroutine(BookingDetailViewModel viewModel, String text, Continuation continuation) {
        // The arity of 2 matches the scope and continuation arguments of Function2.
        super(2, continuation);
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new MessageSendCoroutine(this.viewModel, this.text, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        MessageSendCoroutine coroutineMessageSendCoroutine = (MessageSendCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        coroutineMessageSendCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result passed in on resumption, before any event is sent.
        ResultKt.throwOnFailure(obj);
        OpenProfile event = new OpenProfile(this.text);
        this.viewModel.sendEvent(event);
        // The body never suspends, so it finishes on the first call.
        return Unit.INSTANCE;
    }
}

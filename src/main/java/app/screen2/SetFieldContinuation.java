/*
 * Coroutine body, launched per booking id, that sets the booking id on BookingCancelViewModel and
 * completes at once.
 */
package app.screen2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import app.base.ResultFailures;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.bookingcancel.BookingCancelViewModel;

public final class SetFieldContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingCancelViewModel $model;
    public final String $value;

    public SetFieldContinuation(BookingCancelViewModel model, String str, Continuation continuation2) {
        super(2, continuation2);
        this.$model = model;
        this.$value = str;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new SetFieldContinuation(this.$model, this.$value, completion);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Creates a new instance for the given scope and completion and runs it straight away with
        // Unit as the resume value.
        return ((SetFieldContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before any work; the body never suspends,
        // so it returns Unit directly rather than the suspended marker.
        ResultFailures.throwIfFailed($result);
        this.$model.setBookingId(this.$value);
        return Unit.INSTANCE;
    }
}

/*
 * Asks the booking processing view model to show its loading state. invoke rebuilds the coroutine
 * through create with the given continuation and runs invokeSuspend straight away. The request is
 * therefore made synchronously and Unit is returned.
 */
package booking.actions;

import app.util.lazy.ActionOptions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingProcessingViewModel viewModel;

    public ShowLoadingCoroutine(BookingProcessingViewModel bookingProcessingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bookingProcessingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run needs only the view model; the scope passed in is not stored.
        return new ShowLoadingCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowLoadingCoroutine created = (ShowLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown here, before showLoading is called.
        ResultKt.throwOnFailure(obj);
        // All three leading ActionOptions values are left null.
        this.viewModel.showLoading(new ActionOptions(null, null, null, 7));
        return Unit.INSTANCE;
    }
}

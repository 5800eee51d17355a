/*
 * Posts a navigation event that opens the home screen on the booking processing view model. invoke
 * creates a new instance bound to the given continuation through create and runs invokeSuspend on
 * it immediately. The body never suspends and returns Unit once the event is posted.
 */
package booking.actions;

import app.ui.event.OpenScreen;
import com.quavatra.android.fluidhub.common.config.ScreenType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HomeNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingProcessingViewModel viewModel;

    public HomeNavigationCoroutine(BookingProcessingViewModel bookingProcessingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bookingProcessingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model is carried over; the scope argument is ignored.
        return new HomeNavigationCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeNavigationCoroutine created = (HomeNavigationCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        // The event targets ScreenType.Home with its boolean argument set to false.
        OpenScreen home = new OpenScreen(ScreenType.Home, false, 2);
        this.viewModel.postNavigation(home);
        return Unit.INSTANCE;
    }
}

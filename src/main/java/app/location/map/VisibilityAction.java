/*
 * Effect body that copies BookingState2.isVisible into the enabled state, so readers of that state
 * follow the booking's visibility. invoke makes a fresh copy for the given continuation and runs
 * it at once with Unit. It never suspends and always returns Unit.
 */
package app.location.map;

import androidx.compose.runtime.MutableState;

import app.ui2.BookingState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class VisibilityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingState2 $bookingState;
    public final MutableState $enabled$delegate;

    public VisibilityAction(BookingState2 bookingState2, MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.$bookingState = bookingState2;
        this.$enabled$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new VisibilityAction(this.$bookingState, this.$enabled$delegate, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast; the work uses the captured booking state and
        // enabled state.
        return ((VisibilityAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything is written.
        ResultKt.throwOnFailure(obj);
        // The visibility is read each time the effect runs, so the state holds the value from the
        // latest run, not a live link.
        Boolean isVisible = this.$bookingState.isVisible();
        MutableState mutableState = this.$enabled$delegate;
        mutableState.setValue(isVisible);
        return Unit.INSTANCE;
    }
}

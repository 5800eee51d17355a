/*
 * Coroutine body that captures a list state, an item index and an offset. When run, it checks its
 * resume result for failure and then passes the index and offset to the list state's k method.
 * Each create call copies the captured values into a fresh instance, and invoke starts that
 * instance straight away with Unit. The body does not suspend.
 */
package app.listscroll;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.LazyListState;

import app.ui.screens.SharedUi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollToItemAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyListState listState;
    public final int index;
    public final int scrollOffset;

    public ScrollToItemAction(LazyListState listState, int index, int scrollOffset, Continuation continuation2) {
        super(2, continuation2);
        this.listState = listState;
        this.index = index;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The coroutine scope argument is ignored; only the captured state, index and offset carry
        // over.
        return new ScrollToItemAction(listState, index, scrollOffset, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a new instance bound to the given continuation instead of this template object.
        return ((ScrollToItemAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is passed to SharedUi.throwIfFailed before the list state is
        // touched.
        SharedUi.throwIfFailed(result);
        this.listState.k(this.index, this.scrollOffset);
        return Unit.INSTANCE;
    }
}

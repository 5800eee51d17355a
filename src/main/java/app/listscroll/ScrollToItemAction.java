package app.listscroll;

import app.map.bridge.CoroutineScope;

import androidx.compose.foundation.lazy.LazyListState;

import app.ui.screens.SharedUi;
import continuations.Continuation2;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that scrolls the list to a fixed index and offset. create() copies all three
 * captured fields, so each invoke runs on a fresh instance with the same target.
 */
public final class ScrollToItemAction extends SuspendLambda implements Function2 {
    public final LazyListState listState;
    public final int index;
    public final int scrollOffset;

    public ScrollToItemAction(LazyListState listState, int index, int scrollOffset, Continuation2 continuation2) {
        super(2, continuation2);
        this.listState = listState;
        this.index = index;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ScrollToItemAction(listState, index, scrollOffset, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToItemAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(result);
        // There is no suspension point. The body runs once, straight through, and returns Unit.
        this.listState.k(this.index, this.scrollOffset);
        return Unit.INSTANCE;
    }
}

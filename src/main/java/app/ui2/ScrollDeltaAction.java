/*
 * Suspend lambda run with a ScrollScope receiver. It scrolls by the gap between a target delta and
 * the owner's current offset, then completes with Unit.
 */
package app.ui2;

import androidx.compose.foundation.gestures.ScrollScope;
import app.ui.screens.SharedUi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollDeltaAction extends SuspendLambda implements Function2<Object, Object, Object> {
	public final float delta;
	public final BookingState2 owner;
	public Object scope;



	public ScrollDeltaAction(float delta, BookingState2 state, Continuation completion) {
		super(2, completion);
		this.delta = delta;
		this.owner = state;
	}

	@Override
	public final Continuation create(Object receiver, Continuation completion) {
		// Each invocation gets its own instance, which holds that invocation's receiver in scope.
		ScrollDeltaAction state = new ScrollDeltaAction(this.delta, this.owner, completion);
		state.scope = receiver;
		return state;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((ScrollDeltaAction) create((ScrollScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object object) {
	Object object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Passes the incoming result to SharedUi.throwIfFailed before scrolling. It then scrolls
		// by delta minus the current offset, so delta 120 with offset 45 scrolls by 75.
		SharedUi.throwIfFailed(object);
		((ScrollScope) this.scope).scrollBy(this.delta - ((Number) this.owner.offset.getValue()).floatValue());
		return Unit.INSTANCE;
	}
}

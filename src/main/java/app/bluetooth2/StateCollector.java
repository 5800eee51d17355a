/*
 * Collector step that copies each emitted RideCardState into the BookingViewModel's mutable state
 * flow. invoke creates a new instance holding the emitted value and runs it immediately, so each
 * emission is handled by its own instance.
 */
package app.bluetooth2;

import app.billing.result.RideCardState;
import app.ui.screens.SharedUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final BookingViewModel this$0;

   public StateCollector(BookingViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      StateCollector collector = new StateCollector(this.this$0, completion);
      // create is where the emitted value reaches the body; invokeSuspend reads it back from this
      // field.
      collector.value = value;
      return collector;
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      StateCollector collector = (StateCollector) this.create((RideCardState) state, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      SharedUi.throwIfFailed(result);
      RideCardState state = (RideCardState) this.value;
      // setValue replaces the state unconditionally, unlike the compareAndSet used when Bluetooth
      // is enabled.
      this.this$0.mutableState.setValue(state);
      return Unit.INSTANCE;
   }
}

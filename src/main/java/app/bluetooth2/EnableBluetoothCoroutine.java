/*
 * Coroutine body that takes a Bluetooth-enabled flag and a BookingViewModel. When the flag is true
 * and the view model's current ride-card state is a TspErrorState, it replaces that state with a
 * copy whose error type records that Bluetooth was off and then enabled by the user. invoke builds
 * a fresh copy with create and runs its body at once; the body does not suspend and returns Unit.
 */
package app.bluetooth2;

import app.billing.result.BluetoothErrorType;
import app.billing.result.RideCardState;
import app.billing.result.TspErrorState;
import kotlinx.coroutines.CoroutineScope;
import app.ui.screens.SharedUi;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EnableBluetoothCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean $enabled;
   public final BookingViewModel this$0;

   public EnableBluetoothCoroutine(boolean enabled, BookingViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.$enabled = enabled;
      this.this$0 = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new EnableBluetoothCoroutine(this.$enabled, this.this$0, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      EnableBluetoothCoroutine coroutine = (EnableBluetoothCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      SharedUi.throwIfFailed(result);
      // A false flag leaves the state untouched.
      if (this.$enabled) {
         MutableStateFlow stateFlow = this.this$0.mutableState;
         RideCardState state = (RideCardState) stateFlow.getValue();
         if (state instanceof TspErrorState) {
            BluetoothErrorType errorType = BluetoothErrorType.BLUETOOTH_OFF_THEN_ENABLED_BY_USER;
            TspErrorState errorState = (TspErrorState) state;
            String tspId = errorState.tspId;
            // compareAndSet swaps only if the flow still holds the state read above, so a state
            // set meanwhile elsewhere is kept and this update is dropped; tspId and message carry
            // over unchanged.
            stateFlow.compareAndSet(state, new TspErrorState(tspId, errorType, errorState.message));
         }
      }

      return Unit.INSTANCE;
   }
}

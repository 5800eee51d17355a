/*
 * Stores a booking id on the BookingViewModel, then starts a BookingLoader for it in the view
 * model's coroutine scope. invoke creates a fresh instance and runs the body at once; the body
 * returns right after launching, without waiting for the load to finish.
 */
package app.bluetooth2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.screens.SharedUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UpdateNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BookingViewModel this$0;
   public final String $bookingId;

   public UpdateNameCoroutine(BookingViewModel viewModel, String bookingId, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
      this.$bookingId = bookingId;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UpdateNameCoroutine(this.this$0, this.$bookingId, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      UpdateNameCoroutine coroutine = (UpdateNameCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      SharedUi.throwIfFailed(result);
      BookingViewModel viewModel = this.this$0;
      // The id is written to the view model before the launch, so the view model already holds the
      // new id when the loader starts.
      String bookingId = viewModel.bookingId = this.$bookingId;
      // The loader runs as its own job in viewModelScope, which is cancelled when the view model
      // is cleared; with CoroutineStart.DEFAULT it is scheduled right away on the scope's
      // dispatcher.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new BookingLoader(viewModel, bookingId).run(completion));
      return Unit.INSTANCE;
   }
}

/*
 * Resume state for BookingDetailViewModel.loadBookingDetails, held in stage, state, parent, result
 * and label; invokeSuspend records the resumed value, sets label's sign bit and re-enters that
 * method with viewModel.
 */
package app.booking4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl
{
  public BookingDetailViewModel stage;
  public Object state;
  public Object result;
  public BookingDetailViewModel parent;
  public int label;
  public final BookingDetailViewModel viewModel;

  public StepContinuation(final BookingDetailViewModel viewModel, final Continuation completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    result = $result;
    label |= Integer.MIN_VALUE;
    return BookingDetailViewModel.loadBookingDetails(this.viewModel, null, this);
  }
}

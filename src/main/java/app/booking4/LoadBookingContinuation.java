/*
 * Resume state for BookingDetailViewModel.appendBearerToken: invokeSuspend stores the resumed
 * value, sets label's sign bit, and calls that method again with owner, a null second argument and
 * this continuation.
 */
package app.booking4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadBookingContinuation extends ContinuationImpl
{
  public int label;
  public Object result;
  public String key;
  public final BookingDetailViewModel owner;

  public LoadBookingContinuation(BookingDetailViewModel owner,
                          final Continuation completion)
  {
    super(completion);
              this.owner = owner;
  }

    @Override
  public final Object invokeSuspend(final Object $result)
  {
    result = $result;
    label |= 0x80000000;
    return BookingDetailViewModel.appendBearerToken(owner, null, this);
  }
}

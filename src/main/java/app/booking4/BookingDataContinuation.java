/*
 * Carries AccountSuspendLambda.loadTripForBooking across suspension: result, api, bookingData and
 * label keep its values between runs, and invokeSuspend sends the resumed value back into that
 * method.
 */
package app.booking4;

import app.account.AccountSuspendLambda;
import com.quavatra.biz.api.msc.model.BookingData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookingDataContinuation extends ContinuationImpl
{
  public Object result;
  public AccountSuspendLambda api;
  public BookingData bookingData;
  public int label;
  public final AccountSuspendLambda source;

  public BookingDataContinuation(final AccountSuspendLambda source, final Continuation completion) {
    super(completion);
    this.source = source;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    result = $result;
    // Sets the sign bit of label and leaves its lower bits unchanged before re-entry.
    label |= Integer.MIN_VALUE;
    return source.loadTripForBooking(null, this);
  }
}

/*
 * Suspension record for BookingTicketViewModel.buildState. Its fields keep locals such as the
 * BookingData, a code and a list between suspensions. invokeSuspend stores the resumed value,
 * flags state and calls buildState again with this record so it can continue.
 */
package app.booking11;

import com.quavatra.biz.api.msc.model.BookingData;
import booking.ui.BookingMetricsUi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class BookingContinuation extends ContinuationImpl {
  public BookingMetricsUi source;
  public String code;
  public ArrayList items;
  public int state;
  public final BookingTicketViewModel service;
  public Object result;
  public BookingData bookingData;
  public BookingTicketViewModel owner;

  public BookingContinuation(BookingTicketViewModel owner, Continuation continuation) {
    super(continuation);
    this.service = owner;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit, which the re-entered buildState can test to tell a resume from a fresh
    // call.
    this.state |= Integer.MIN_VALUE;
    return BookingTicketViewModel.buildState(service, null, this);
  }
}

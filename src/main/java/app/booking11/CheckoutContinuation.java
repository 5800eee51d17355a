/*
 * Suspension record for BookingMapViewModel.createRouteMarkers; it holds two JourneyRequest
 * arrays, an index and other locals between suspensions.
 */
package app.booking11;

import app.journey.JourneyRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckoutContinuation extends ContinuationImpl {
  public Object items;
  public Object booking;
  public int index;
  public JourneyRequest[] pendingItems;
  public int state;
  public Object owner;
  public final BookingMapViewModel service;
  public JourneyRequest[] doneItems;
  public Object result;
  public Object tickets;

  public CheckoutContinuation(BookingMapViewModel owner, Continuation continuation) {
    super(continuation);
    this.service = owner;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    // On resume the value is stored, the sign bit of state is set as a resume marker, and
    // createRouteMarkers is called again with this record.
    this.state |= Integer.MIN_VALUE;
    return service.createRouteMarkers(null, this);
  }
}

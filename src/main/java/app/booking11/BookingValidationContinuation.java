/*
 * Suspension record for BookingMapViewModel.refreshBooking. Its fields keep the BookingData, Tsp,
 * CameraUpdate, RouteEndpoints and lists between suspensions. invokeSuspend saves the resumed
 * value, marks state and re-enters refreshBooking with this record.
 */
package app.booking11;

import com.quavatra.biz.api.msc.model.BookingData;
import com.quavatra.biz.api.msc.model.Tsp;
import app.map.camera.CameraUpdate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class BookingValidationContinuation extends ContinuationImpl {
  public List items;
  public int state;
  public BookingMapViewModel owner;
  public List list;
  public BookingDetailViewState step;
  public BookingData bookingData;
  public final BookingMapViewModel service;
  public RouteEndpoints product;
  public Object result;
  public Tsp tsp;
  public CameraUpdate ticketSet;

  public BookingValidationContinuation(BookingMapViewModel owner, Continuation continuation) {
    super(continuation);
    this.service = owner;
  }

  public final Object invokeSuspend(Object data) {
    this.result = data;
    // The sign bit added here is the marker that lets the re-entered method see that it is
    // resuming rather than starting.
    this.state |= Integer.MIN_VALUE;
    return BookingMapViewModel.refreshBooking(service, null, this);
  }
}

/*
 * Continuation object whose public fields hold values across suspension for
 * BuildTripPointContinuation.buildTripPoint, which invokeSuspend re-enters when the coroutine
 * resumes.
 */
package app.booking5;

import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate;
import com.quavatra.biz.api.msc.model.Product;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductSearchContinuation extends ContinuationImpl {

   public Object savedValue;
   public Object savedOtherValue;
   public NormalizedWgs84Coordinate coordinate;
   public Function1 callback;
   public Product product;
   public RentalSectionData rentalSection;
   public int savedInt;
   public ItemSectionData itemSection;
   public Object result;
   public RoomSectionData roomSection;
   public int label;
   public OccupancySectionData occupancySection;
   public ProductSectionData productSection;

   public ProductSearchContinuation(Continuation completion) {
      super(completion);
   }

   /**
    * On resume, stores the incoming result, sets the sign bit of label while keeping its other
    * bits, and calls buildTripPoint again with three nulls and this object, returning whatever
    * that call returns, either a value or the suspension marker.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return BuildTripPointContinuation.buildTripPoint(null, null, null, this);
   }
}

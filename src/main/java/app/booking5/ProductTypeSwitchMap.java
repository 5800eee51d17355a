/*
 * Maps ProductType ordinals to RIDE 1, VEHICLE 2, VEHICLE_ON_DEMAND 3 and TICKET 4; every other
 * product type reads 0, which matches no case in a switch over this table.
 */
package app.booking5;

import com.quavatra.biz.api.msc.model.ProductType;

public abstract class ProductTypeSwitchMap {
   public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;

   static {
      int[] map = new int[ProductType.values().length];
      try {
         map[ProductType.RIDE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[ProductType.VEHICLE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[ProductType.VEHICLE_ON_DEMAND.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[ProductType.TICKET.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = map;
   }
}

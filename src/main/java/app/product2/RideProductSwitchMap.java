/*
 * Numbers only ProductType.RIDE, as 1; every other product type reads 0, so a switch over this
 * table has a single real case.
 */
package app.product2;

import com.quavatra.biz.api.msc.model.ProductType;

public abstract class RideProductSwitchMap {
   public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;

   static {
      int[] map = new int[ProductType.values().length];
      try {
         map[ProductType.RIDE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = map;
   }
}

/*
 * Maps VehicleRentalState ordinals to RESERVED 1, IN_USE 2 and PAUSED 3 for an ordinal-indexed
 * switch; any other rental state, or one absent at run time, reads 0.
 */
package app.rental.ui;

import com.quavatra.biz.api.msc.model.VehicleRentalState;

public abstract class RentalStateSwitchMap {
   public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$VehicleRentalState;

   static {
      int[] map = new int[VehicleRentalState.values().length];
      try {
         map[VehicleRentalState.RESERVED.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[VehicleRentalState.IN_USE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[VehicleRentalState.PAUSED.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$quavatra$biz$api$msc$model$VehicleRentalState = map;
   }
}

/*
 * Builds six independent ordinal-to-case tables, for ExteriorState, InteriorState,
 * BaggageAllowance, ProductType, TransmissionType and TravelClass, in one static block that runs
 * when the class is first used. Each table is sized by its enum's values().length, filled with
 * 1-based case numbers in the listed order, and stored in its final field only after filling.
 * Constants not listed, or missing at run time thanks to the per-entry try blocks, keep 0.
 */
package app.booking5;

import com.quavatra.biz.api.msc.model.BaggageAllowance;
import com.quavatra.biz.api.msc.model.ExteriorState;
import com.quavatra.biz.api.msc.model.InteriorState;
import com.quavatra.biz.api.msc.model.ProductType;
import com.quavatra.biz.api.msc.model.TransmissionType;
import com.quavatra.biz.api.msc.model.TravelClass;

public abstract class ProductAttributeSwitchMap {
   public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ExteriorState;
   public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$InteriorState;
   public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$BaggageAllowance;
   public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;
   public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$TransmissionType;
   public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$TravelClass;

   static {
      // GOOD is 1 and BAD is 2; ExteriorState and InteriorState share this numbering but get
      // separate arrays, since the ordinals of two enums need not line up.
      int[] exteriorMap = new int[ExteriorState.values().length];
      try {
         exteriorMap[ExteriorState.GOOD.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         exteriorMap[ExteriorState.BAD.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$quavatra$biz$api$msc$model$ExteriorState = exteriorMap;
      int[] interiorMap = new int[InteriorState.values().length];
      try {
         interiorMap[InteriorState.GOOD.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         interiorMap[InteriorState.BAD.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$quavatra$biz$api$msc$model$InteriorState = interiorMap;
      int[] baggageMap = new int[BaggageAllowance.values().length];
      try {
         baggageMap[BaggageAllowance.SMALL.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         baggageMap[BaggageAllowance.MEDIUM.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         baggageMap[BaggageAllowance.LARGE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$quavatra$biz$api$msc$model$BaggageAllowance = baggageMap;
      // Only RIDE (1) and VEHICLE (2) are numbered here, so VEHICLE_ON_DEMAND or TICKET read 0 in
      // this table even though ProductTypeSwitchMap gives them 3 and 4.
      int[] productTypeMap = new int[ProductType.values().length];
      try {
         productTypeMap[ProductType.RIDE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         productTypeMap[ProductType.VEHICLE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = productTypeMap;
      int[] transmissionMap = new int[TransmissionType.values().length];
      try {
         transmissionMap[TransmissionType.AUTOMATIC.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         transmissionMap[TransmissionType.MANUAL.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$quavatra$biz$api$msc$model$TransmissionType = transmissionMap;
      // Example: the slot at TravelClass.FIRST_CLASS.ordinal() holds 3, BUSINESS holds 2 and
      // STANDARD holds 1.
      int[] travelClassMap = new int[TravelClass.values().length];
      try {
         travelClassMap[TravelClass.STANDARD.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         travelClassMap[TravelClass.BUSINESS.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         travelClassMap[TravelClass.FIRST_CLASS.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$quavatra$biz$api$msc$model$TravelClass = travelClassMap;
   }
}

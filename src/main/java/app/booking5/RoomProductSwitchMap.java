/*
 * Builds two ordinal-to-case tables in one static block: ProductType numbered 1 to 8 and
 * RoomFeature numbered 1 to 5, each in listed order. The numbering is local to this table, for
 * example RIDE is 5 here but 1 in ProductTypeSwitchMap, so a value read here must only be compared
 * with this table's numbers.
 */
package app.booking5;

import com.quavatra.biz.api.msc.model.ProductType;
import com.quavatra.biz.api.msc.model.RoomFeature;

public abstract class RoomProductSwitchMap {
   public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$ProductType;
   public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$RoomFeature;

   static {
      // Eight product types are numbered; any other ProductType constant, or one missing at run
      // time, keeps slot value 0.
      int[] productTypeMap = new int[ProductType.values().length];
      try {
         productTypeMap[ProductType.ROOM.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         productTypeMap[ProductType.VEHICLE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         productTypeMap[ProductType.ITEM.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         productTypeMap[ProductType.PARKING.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {}
      try {
         productTypeMap[ProductType.RIDE.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {}
      try {
         productTypeMap[ProductType.TICKET.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {}
      try {
         productTypeMap[ProductType.VEHICLE_ON_DEMAND.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {}
      try {
         productTypeMap[ProductType.RIDE_SHARING.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$quavatra$biz$api$msc$model$ProductType = productTypeMap;
      // Example: RoomFeature.TELEVISION gives 4 and VIDEO_PROJECTOR gives 5; a feature not listed
      // reads 0.
      int[] roomFeatureMap = new int[RoomFeature.values().length];
      try {
         roomFeatureMap[RoomFeature.AIR_CONDITIONING.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         roomFeatureMap[RoomFeature.AUDIO_SYSTEM.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         roomFeatureMap[RoomFeature.TOILET.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         roomFeatureMap[RoomFeature.TELEVISION.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {}
      try {
         roomFeatureMap[RoomFeature.VIDEO_PROJECTOR.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$quavatra$biz$api$msc$model$RoomFeature = roomFeatureMap;
   }
}

/*
 * Maps each FuelType ordinal to a case number from 1 to 8, in the alphabetical order the constants
 * are listed, for a switch that indexes this table by ordinal.
 */
package app.booking5;

import com.quavatra.biz.api.msc.model.FuelType;

public abstract class FuelTypeSwitchMap {
   public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$FuelType;

   static {
      // Sized by values().length, so every ordinal is a valid index; for example PETROL reads 8,
      // while a constant not listed here, or missing at run time, reads 0.
      int[] map = new int[FuelType.values().length];
      try {
         map[FuelType.DIESEL.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[FuelType.ELECTRIC.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[FuelType.ETHANOL.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[FuelType.GAS.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[FuelType.HYBRID.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[FuelType.HYDROGEN.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[FuelType.MULTIFUEL.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[FuelType.PETROL.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$quavatra$biz$api$msc$model$FuelType = map;
   }
}

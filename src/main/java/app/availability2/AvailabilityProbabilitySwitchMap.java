/*
 * Builds, once at class initialization, an int table indexed by AvailabilityProbability ordinal
 * that gives LOW 1, MEDIUM 2 and HIGH 3; slots for any other constant keep the default 0.
 */
package app.availability2;

import com.quavatra.biz.api.msc.model.AvailabilityProbability;

public abstract class AvailabilityProbabilitySwitchMap {
   public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$AvailabilityProbability;

   static {
      int[] map = new int[AvailabilityProbability.values().length];
      // Separate try blocks mean a constant missing at run time leaves only its own slot at 0.
      try {
         map[AvailabilityProbability.LOW.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[AvailabilityProbability.MEDIUM.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[AvailabilityProbability.HIGH.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$quavatra$biz$api$msc$model$AvailabilityProbability = map;
   }
}

/*
 * Gives MONTH the value 1 by ordinal, and every other GalsaLiaDataInterval gets 0.
 */
package app.energy.mapping;

import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval;

public abstract class EnergyMonthSwitchMap {
   public static final int[] array;

   static {
      array = new int[GalsaLiaDataInterval.values().length];
      array[GalsaLiaDataInterval.MONTH.ordinal()] = 1;
   }
}

/*
 * Maps each GalsaLiaDataInterval to a case number by ordinal: DAY 1, MONTH 2, WEEK 3, YEAR 4, and
 * any other constant 0.
 */
package app.energy.mapping;

import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval;

public abstract class EnergyIntervalSwitchMap {
   public static final int[] array;

   static {
      array = new int[GalsaLiaDataInterval.values().length];
      array[GalsaLiaDataInterval.DAY.ordinal()] = 1;
      array[GalsaLiaDataInterval.MONTH.ordinal()] = 2;
      array[GalsaLiaDataInterval.WEEK.ordinal()] = 3;
      array[GalsaLiaDataInterval.YEAR.ordinal()] = 4;
   }
}

/*
 * Builds three lookup tables, one per enum, that turn a constant into a small case number through
 * its ordinal. Each array is sized from its own enum's values(), so every constant of that enum
 * can be indexed. Any constant not listed keeps the default 0, which marks it as having no case of
 * its own.
 */
package app.weather.mapping;

import com.quavatra.biz.api.msc.model.AirQualityConditionEnum;
import com.quavatra.biz.api.msc.model.SituationType;
import com.quavatra.biz.api.msc.model.WeatherConditionEnum;

public abstract class SituationSwitchMaps {
   /**
    * This array is allocated in its declaration, which runs before the static block because it
    * comes first in the class. The writes that start the block therefore find the array already in
    * place.
    */
   public static final int[] initialActionArray = new int[SituationType.values().length];
   public static final int[] secondaryActionArray;
   public static final int[] tertiaryActionArray;

   static {
      // For example, initialActionArray[SituationType.AIR_QUALITY.ordinal()] reads 2. The seven
      // listed types get 1 to 7 in the order written here.
      initialActionArray[SituationType.TOLLING.ordinal()] = 1;
      initialActionArray[SituationType.AIR_QUALITY.ordinal()] = 2;
      initialActionArray[SituationType.MESSAGE.ordinal()] = 3;
      initialActionArray[SituationType.TRAFFIC.ordinal()] = 4;
      initialActionArray[SituationType.WEATHER.ordinal()] = 5;
      initialActionArray[SituationType.CANCELED.ordinal()] = 6;
      initialActionArray[SituationType.PARTIALLY_CANCELED.ordinal()] = 7;
      // The six air quality levels map to 1 to 6, ordered from VERY_GOOD up to EXTREME_ALERT.
      secondaryActionArray = new int[AirQualityConditionEnum.values().length];
      secondaryActionArray[AirQualityConditionEnum.VERY_GOOD.ordinal()] = 1;
      secondaryActionArray[AirQualityConditionEnum.GOOD.ordinal()] = 2;
      secondaryActionArray[AirQualityConditionEnum.PRE_WARNING.ordinal()] = 3;
      secondaryActionArray[AirQualityConditionEnum.WARNING.ordinal()] = 4;
      secondaryActionArray[AirQualityConditionEnum.ALERT.ordinal()] = 5;
      secondaryActionArray[AirQualityConditionEnum.EXTREME_ALERT.ordinal()] = 6;
      // The 26 weather conditions get 1 to 26 in the order listed. That order does not follow
      // severity: SUNNY is 21 while DUST is 4.
      tertiaryActionArray = new int[WeatherConditionEnum.values().length];
      tertiaryActionArray[WeatherConditionEnum.FAIR.ordinal()] = 1;
      tertiaryActionArray[WeatherConditionEnum.PARTLY_CLOUDY.ordinal()] = 2;
      tertiaryActionArray[WeatherConditionEnum.CLOUDY.ordinal()] = 3;
      tertiaryActionArray[WeatherConditionEnum.DUST.ordinal()] = 4;
      tertiaryActionArray[WeatherConditionEnum.MOSTLY_SUNNY.ordinal()] = 5;
      tertiaryActionArray[WeatherConditionEnum.FOG.ordinal()] = 6;
      tertiaryActionArray[WeatherConditionEnum.VERY_HOT_AND_HUMID.ordinal()] = 7;
      tertiaryActionArray[WeatherConditionEnum.HAZE.ordinal()] = 8;
      tertiaryActionArray[WeatherConditionEnum.VERY_COLD.ordinal()] = 9;
      tertiaryActionArray[WeatherConditionEnum.SNOW_SHOWERS.ordinal()] = 10;
      tertiaryActionArray[WeatherConditionEnum.SMOKE.ordinal()] = 11;
      tertiaryActionArray[WeatherConditionEnum.DRIZZLE.ordinal()] = 12;
      tertiaryActionArray[WeatherConditionEnum.FLURRIES.ordinal()] = 13;
      tertiaryActionArray[WeatherConditionEnum.WINDY.ordinal()] = 14;
      tertiaryActionArray[WeatherConditionEnum.RAIN_SNOW_MIX.ordinal()] = 15;
      tertiaryActionArray[WeatherConditionEnum.BLIZZARD.ordinal()] = 16;
      tertiaryActionArray[WeatherConditionEnum.BLOWING_SNOW.ordinal()] = 17;
      tertiaryActionArray[WeatherConditionEnum.RAIN.ordinal()] = 18;
      tertiaryActionArray[WeatherConditionEnum.SNOW.ordinal()] = 19;
      tertiaryActionArray[WeatherConditionEnum.THUNDERSTORMS.ordinal()] = 20;
      tertiaryActionArray[WeatherConditionEnum.SUNNY.ordinal()] = 21;
      tertiaryActionArray[WeatherConditionEnum.CLEAR.ordinal()] = 22;
      tertiaryActionArray[WeatherConditionEnum.RAIN_SHOWERS.ordinal()] = 23;
      tertiaryActionArray[WeatherConditionEnum.SLEET_ICE_PELLETS.ordinal()] = 24;
      tertiaryActionArray[WeatherConditionEnum.FREEZING_RAIN.ordinal()] = 25;
      tertiaryActionArray[WeatherConditionEnum.FREEZING_DRIZZLE.ordinal()] = 26;
   }
}

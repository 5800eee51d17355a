/*
 * Builds three lookup tables, one per model enum, that turn a constant's ordinal into a fixed case
 * number starting at 1. A switch over one of these enums can index the matching table with the
 * constant's ordinal and branch on the number. The branches therefore keep working if the enum's
 * constants are reordered. All three tables are filled once in the static initializer, when the
 * class is first used.
 */
package app.msc.mapping;

import com.quavatra.biz.api.msc.model.AirQualityConditionEnum;
import com.quavatra.biz.api.msc.model.SituationType;
import com.quavatra.biz.api.msc.model.WeatherConditionEnum;

/**
 * Ordinal lookup tables used by switch statements over the msc model enums.
 */
public abstract class ConditionSwitchMaps {
    /**
     * Indexed by SituationType ordinal; TOLLING through PARTIALLY_CANCELED map to 1 through 7.
     */
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$SituationType;
    /**
     * Indexed by AirQualityConditionEnum ordinal; VERY_GOOD through EXTREME_ALERT map to 1 through
     * 6.
     */
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$AirQualityConditionEnum;
    /**
     * Indexed by WeatherConditionEnum ordinal; FAIR through FREEZING_DRIZZLE map to 1 through 26
     * in the order written below.
     */
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$WeatherConditionEnum;

    static {
        // Sizing by values().length gives one slot per constant present at run time, so any
        // ordinal indexes in range. A constant not named below keeps the default 0, which matches
        // no case number.
        int[] situationTypes = new int[SituationType.values().length];
        try {
            // If the enum in use lacks this constant, the field access throws NoSuchFieldError.
            // Catching it leaves the slot untouched and lets the remaining entries load instead of
            // failing the whole class. Every try below follows the same pattern.
            situationTypes[SituationType.TOLLING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            situationTypes[SituationType.AIR_QUALITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, if MESSAGE has ordinal 2, situationTypes[2] becomes 3, and a switch
            // reading that slot takes its third case.
            situationTypes[SituationType.MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            situationTypes[SituationType.TRAFFIC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            situationTypes[SituationType.WEATHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            situationTypes[SituationType.CANCELED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            situationTypes[SituationType.PARTIALLY_CANCELED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Each table is assigned to its field only after all of its entries are written.
        $SwitchMap$com$quavatra$biz$api$msc$model$SituationType = situationTypes;
        int[] airQualityConditions = new int[AirQualityConditionEnum.values().length];
        try {
            airQualityConditions[AirQualityConditionEnum.VERY_GOOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            airQualityConditions[AirQualityConditionEnum.GOOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            airQualityConditions[AirQualityConditionEnum.PRE_WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            airQualityConditions[AirQualityConditionEnum.WARNING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            airQualityConditions[AirQualityConditionEnum.ALERT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            airQualityConditions[AirQualityConditionEnum.EXTREME_ALERT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // The air quality table is complete here; the weather table below is built the same way.
        $SwitchMap$com$quavatra$biz$api$msc$model$AirQualityConditionEnum = airQualityConditions;
        int[] weatherConditions = new int[WeatherConditionEnum.values().length];
        try {
            // The weather case numbers follow the order of these statements, not the enum's
            // ordinals. For example, DUST gets 4 wherever it sits in the enum.
            weatherConditions[WeatherConditionEnum.FAIR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.PARTLY_CLOUDY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.CLOUDY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.DUST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.MOSTLY_SUNNY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.FOG.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.VERY_HOT_AND_HUMID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.HAZE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.VERY_COLD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.SNOW_SHOWERS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.SMOKE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.DRIZZLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.FLURRIES.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.WINDY.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.RAIN_SNOW_MIX.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.BLIZZARD.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.BLOWING_SNOW.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.RAIN.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.SNOW.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.THUNDERSTORMS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.SUNNY.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.CLEAR.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.RAIN_SHOWERS.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.SLEET_ICE_PELLETS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.FREEZING_RAIN.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            weatherConditions[WeatherConditionEnum.FREEZING_DRIZZLE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        // Last of the three tables; class initialization finishes once this assignment is done.
        $SwitchMap$com$quavatra$biz$api$msc$model$WeatherConditionEnum = weatherConditions;
    }
}

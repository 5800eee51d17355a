/*
 * Enumerates weather conditions, each with a string value identical to its constant name, so
 * toString returns the name. Loose conversion helpers are included: encode returns a string only
 * for an enum instance, and decode maps any object to a constant by comparing its string form
 * case-insensitively.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Weather condition enum
 */
@JsonClass(generateAdapter = false)
public enum class WeatherConditionEnum(
    public val value: kotlin.String,
) {
  @Json(name = "FAIR")
  FAIR("FAIR"),

  @Json(name = "PARTLY_CLOUDY")
  PARTLY_CLOUDY("PARTLY_CLOUDY"),

  @Json(name = "CLOUDY")
  CLOUDY("CLOUDY"),

  @Json(name = "DUST")
  DUST("DUST"),

  @Json(name = "MOSTLY_SUNNY")
  MOSTLY_SUNNY("MOSTLY_SUNNY"),

  @Json(name = "FOG")
  FOG("FOG"),

  @Json(name = "VERY_HOT_AND_HUMID")
  VERY_HOT_AND_HUMID("VERY_HOT_AND_HUMID"),

  @Json(name = "HAZE")
  HAZE("HAZE"),

  @Json(name = "VERY_COLD")
  VERY_COLD("VERY_COLD"),

  @Json(name = "SNOW_SHOWERS")
  SNOW_SHOWERS("SNOW_SHOWERS"),

  @Json(name = "SMOKE")
  SMOKE("SMOKE"),

  @Json(name = "DRIZZLE")
  DRIZZLE("DRIZZLE"),

  @Json(name = "FLURRIES")
  FLURRIES("FLURRIES"),

  @Json(name = "WINDY")
  WINDY("WINDY"),

  @Json(name = "RAIN_SNOW_MIX")
  RAIN_SNOW_MIX("RAIN_SNOW_MIX"),

  @Json(name = "BLIZZARD")
  BLIZZARD("BLIZZARD"),

  @Json(name = "BLOWING_SNOW")
  BLOWING_SNOW("BLOWING_SNOW"),

  @Json(name = "RAIN")
  RAIN("RAIN"),

  @Json(name = "SNOW")
  SNOW("SNOW"),

  @Json(name = "THUNDERSTORMS")
  THUNDERSTORMS("THUNDERSTORMS"),

  @Json(name = "SUNNY")
  SUNNY("SUNNY"),

  @Json(name = "CLEAR")
  CLEAR("CLEAR"),

  @Json(name = "RAIN_SHOWERS")
  RAIN_SHOWERS("RAIN_SHOWERS"),

  @Json(name = "SLEET_ICE_PELLETS")
  SLEET_ICE_PELLETS("SLEET_ICE_PELLETS"),

  @Json(name = "FREEZING_RAIN")
  FREEZING_RAIN("FREEZING_RAIN"),

  @Json(name = "FREEZING_DRIZZLE")
  FREEZING_DRIZZLE("FREEZING_DRIZZLE"),
  ;

  /**
   * Returns [value] instead of the constant's name.
   */
  override fun toString(): String = value

  /**
   * Both helpers return null rather than throwing on null or unrecognised input.
   */
  public companion object {
    /**
     * Converts the provided [data] to a [String] on success, null otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    fun encode(data: kotlin.Any?): kotlin.String? = if (data is WeatherConditionEnum) "$data" else null

    /**
     * Returns a valid [WeatherConditionEnum] for [data], null otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    fun decode(data: kotlin.Any?): WeatherConditionEnum? = data?.let {
      // Lowercasing both sides makes the match case-insensitive. For example, "rain_showers" and
      // "Rain_Showers" both yield RAIN_SHOWERS. An input such as 5 becomes "5", matches nothing,
      // and yields null.
      val normalizedData = "$it".lowercase()
      // A constant passed in matches itself through the equality check before any string
      // comparison is needed.
      values().firstOrNull { value ->
        it == value || normalizedData == "$value".lowercase()
      }
    }
  }
}

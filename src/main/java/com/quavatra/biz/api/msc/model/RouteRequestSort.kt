/*
 * Lists the sort orders a route request can ask for, each holding its wire string as value.
 * toString returns that string, and decode and encode convert between the string and the
 * constants.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class RouteRequestSort(
  public val `value`: String
) {
  @Json(name = "ARRIVAL_TIME_ASC") ARRIVAL_TIME_ASC("ARRIVAL_TIME_ASC"),
  @Json(name = "ARRIVAL_TIME_DESC") ARRIVAL_TIME_DESC("ARRIVAL_TIME_DESC"),
  @Json(name = "RELEVANCE_ASC") RELEVANCE_ASC("RELEVANCE_ASC"),
  @Json(name = "RELEVANCE_DESC") RELEVANCE_DESC("RELEVANCE_DESC"),
  @Json(name = "DEPARTURE_TIME_ASC") DEPARTURE_TIME_ASC("DEPARTURE_TIME_ASC"),
  @Json(name = "DEPARTURE_TIME_DESC") DEPARTURE_TIME_DESC("DEPARTURE_TIME_DESC"),
  @Json(name = "DURATION_ASC") DURATION_ASC("DURATION_ASC"),
  @Json(name = "DURATION_DESC") DURATION_DESC("DURATION_DESC"),
  @Json(name = "CHANGE_COUNT_ASC") CHANGE_COUNT_ASC("CHANGE_COUNT_ASC"),
  @Json(name = "CHANGE_COUNT_DESC") CHANGE_COUNT_DESC("CHANGE_COUNT_DESC"),
  @Json(name = "WALKING_TIME_ASC") WALKING_TIME_ASC("WALKING_TIME_ASC"),
  @Json(name = "WALKING_TIME_DESC") WALKING_TIME_DESC("WALKING_TIME_DESC"),
  @Json(name = "CO2_ASC") CO2_ASC("CO2_ASC"),
  @Json(name = "CO2_DESC") CO2_DESC("CO2_DESC"),
  @Json(name = "KCAL_ASC") KCAL_ASC("KCAL_ASC"),
  @Json(name = "KCAL_DESC") KCAL_DESC("KCAL_DESC"),
  @Json(name = "PRICE_ASC") PRICE_ASC("PRICE_ASC"),
  @Json(name = "PRICE_DESC") PRICE_DESC("PRICE_DESC");

  public override fun toString(): String = value

  public companion object {
    /**
     * Matches the constant itself, or any object whose toString equals a constant's value when
     * case is ignored, so "price_asc" gives PRICE_ASC. Null or an unmatched string gives null.
     */
    public fun decode(data: Any?): RouteRequestSort? {
        if (data != null) {
          val dataToLowerCase = data.toString().lowercase()
          return RouteRequestSort.values().find { it == data || it.toString().lowercase() ==
              dataToLowerCase }
        }
        return null
    }

    /**
     * Returns the wire string only for a RouteRequestSort; any other type, including a plain
     * String, gives null.
     */
    public fun encode(data: Any?): String? {
        if (data is RouteRequestSort) {
          return data.toString()
        }
        return null
    }
  }
}

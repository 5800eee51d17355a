/*
 * Lists the two parking types, each tied to the string used for it in JSON and returned by
 * toString, and converts between those strings and the constants through decode and encode.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ParkingType(val value: String) {
  @Json(name = "ON_STREET")
  ON_STREET("ON_STREET"),

  @Json(name = "OFF_STREET")
  OFF_STREET("OFF_STREET");

  override fun toString() = value

  companion object {
    /**
     * Returns a constant when data is that constant or when its toString matches a value ignoring
     * case, so "off_street" gives OFF_STREET; null or any other text gives null.
     */
    fun decode(data: Any?): ParkingType? {
      if (data != null) {
        val lowercaseData = data.toString().lowercase()
        for (value in ParkingType.values()) {
          if (data == value || value.toString().lowercase() == lowercaseData) {
            return value
          }
        }
      }
      return null
    }

    /**
     * Returns null for null or for anything that is not a ParkingType.
     */
    fun encode(data: Any?): String? = (data as? ParkingType)?.toString()
  }
}

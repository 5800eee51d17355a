package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Type of damage.
 */
@JsonClass(generateAdapter = false)
enum class GreenwheelsDamageType(
  val value: String,
) {

  @Json(name = "DENT")
  DENT("DENT"),

  @Json(name = "SCRATCH")
  SCRATCH("SCRATCH"),

  @Json(name = "WINDOW")
  WINDOW("WINDOW"),

  @Json(name = "OTHER")
  OTHER("OTHER"),
  ;

  /**
   * toString returns value, so encode gives the JSON name, e.g. SCRATCH gives "SCRATCH".
   */
  override fun toString(): String = value

  companion object {
    /**
     * Converts the provided [data] to a [String], or returns null if it is not a [GreenwheelsDamageType].
     */
    fun encode(data: Any?): kotlin.String? = if (data is GreenwheelsDamageType) "$data" else null

    /**
     * Returns the [GreenwheelsDamageType] matching [data], or null if there is none.
     */
    fun decode(data: Any?): GreenwheelsDamageType? {
      data ?: return null
      // Matching ignores case, so "dent" and "Dent" both give DENT. The enum constant itself also
      // matches.
      val normalizedData = "$data".lowercase()
      return values().firstOrNull { it ->
        data == it || normalizedData == "$it".lowercase()
      }
    }
  }
}

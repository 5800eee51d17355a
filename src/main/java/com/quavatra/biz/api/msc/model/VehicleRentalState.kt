/*
 * Lists the rental states. Each state uses the same uppercase string for its JSON name, its value
 * and its toString. encode returns a string only for instances of this enum and null for anything
 * else. decode returns the matching state, or null when there is no match or the input is null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.model.AppHelpers

import java.util.Locale

@JsonClass(generateAdapter = false)
enum class VehicleRentalState(val value: kotlin.String) {

  @Json(name = "RESERVED")
  RESERVED("RESERVED"),

  @Json(name = "IN_USE")
  IN_USE("IN_USE"),

  @Json(name = "PAUSED")
  PAUSED("PAUSED"),

  @Json(name = "RETURNED")
  RETURNED("RETURNED");

  override fun toString(): kotlin.String {

    return value
  }

  companion object {

    fun encode(data: Any?) = when (data) {

      is VehicleRentalState -> data.toString()

      else -> null

    }

    fun decode(data: Any?): VehicleRentalState? {

      if (data != null) {

        // The input's string is lowercased with Locale.ROOT, so for example "In_Use" becomes
        // "in_use" before it is compared with each value in AppHelpers.equalsLowercase.
        val d = data.toString().lowercase(Locale.ROOT)

        // Returns as soon as the input is the enum constant itself or its string matches, so the
        // first match in declaration order wins.
        values().forEach { value -> if (data == value || AppHelpers.equalsLowercase(value.toString(), Locale.ROOT, "toLowerCase(...)", d)) { return value } }
      }

      return null
    }
  }
}

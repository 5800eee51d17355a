/*
 * Lists the states a request can be in, each one serialized as its uppercase name. encode and
 * decode convert between constants and loosely typed values.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RideSharingRequestState(val value: String) {
  @Json(name = "PENDING") PENDING("PENDING"),
  @Json(name = "ACCEPTED") ACCEPTED("ACCEPTED"),
  @Json(name = "DECLINED") DECLINED("DECLINED"),
  @Json(name = "CANCELED") CANCELED("CANCELED");

  override fun toString(): String = value

  companion object {
    fun encode(data: Any?) = (data as? RideSharingRequestState)?.toString()

    /**
     * Matches either the constant itself or its string ignoring case, so "accepted" gives
     * ACCEPTED. Null or unknown input gives null.
     */
    fun decode(data: Any?): RideSharingRequestState? {
      val needle = data?.toString()?.lowercase()

      return values().find {
        data == it || it.toString().lowercase() == (needle ?: return@find false)
      }
    }
  }
}

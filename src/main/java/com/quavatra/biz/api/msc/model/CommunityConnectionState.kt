/*
 * Lists the three connection states with the string each one is written and read as, and converts
 * between those states and loosely typed values.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: CONNECTABLE,CONNECTED,REQUEST_PENDING
 */
@JsonClass(generateAdapter = false)
public enum class CommunityConnectionState(
  public val value: String?
) {
  @Json(name = "CONNECTABLE")
  CONNECTABLE("CONNECTABLE"), // CONNECTABLE
  @Json(name = "CONNECTED")
  CONNECTED("CONNECTED"), // CONNECTED
  @Json(name = "REQUEST_PENDING")
  REQUEST_PENDING("REQUEST_PENDING"), // REQUEST_PENDING
  ;

  override public fun toString(): String = StringBuilder().apply {
    append("$value")
  }.toString()

  public companion object {
    public fun encode(`data`: Any?): String? {
      	      // Any input that is not one of these states, including a plain string, encodes to
      	      // null.
      	      if (data is CommunityConnectionState) {
		return data.toString()
	      }

	      return null
    }

    public fun decode(`data`: Any?): CommunityConnectionState? {
      if (data == null) {
        return null
      }

      // Matching ignores case on the value string, so decode("connected") returns CONNECTED; an
      // unmatched value returns null rather than throwing.
      val s = data.toString().lowercase()
      val v = CommunityConnectionState.values().find { (it == data || it.toString().lowercase() == s) }

      return v
    }
  }
}

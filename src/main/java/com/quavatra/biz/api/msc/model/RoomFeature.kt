package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All features of a room.
 */
@JsonClass(generateAdapter = false)
public enum class RoomFeature(
  public val `value`: String
) {
  @Json(name = "AIR_CONDITIONING") AIR_CONDITIONING("AIR_CONDITIONING"),
  /**
   * The room has an audio system.
   */
  @Json(name = "AUDIO_SYSTEM") AUDIO_SYSTEM("AUDIO_SYSTEM"),
  /**
   * The room has a toilet.
   */
  @Json(name = "TOILET") TOILET("TOILET"),
  /**
   * The room has a television.
   */
  @Json(name = "TELEVISION") TELEVISION("TELEVISION"),
  /**
   * The room has a video projector.
   */
  @Json(name = "VIDEO_PROJECTOR") VIDEO_PROJECTOR("VIDEO_PROJECTOR");

  public override fun toString(): String = value

  public companion object {
    /**
     * Matches a RoomFeature, or a wire name ignoring case. Null or an unmatched value yields null.
     */
    public fun decode(data: Any?): RoomFeature? {
        if (data != null) {
          val dataToLowerCase = data.toString().lowercase()
          return RoomFeature.values().find { it == data || it.toString().lowercase() ==
              dataToLowerCase }
        }
        return null
    }

    /**
     * Anything but a RoomFeature encodes to null.
     */
    public fun encode(data: Any?): String? {
        if (data is RoomFeature) {
          return data.toString()
        }
        return null
    }
  }
}

/*
 * Converts RideSharingReward to and from JSON through Moshi delegate adapters for its string and
 * int properties. Both names are required. fromJson skips unknown names, throws on an explicit
 * null and throws when either field is absent once the object ends. toJson writes both properties
 * in declaration order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RideSharingRewardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RideSharingReward>() {
  /**
   * A name's position in this list is the index that selectName returns, and it matches the
   * branches in fromJson.
   */
  private val options = JsonReader.Options.of("communityTspId", "points")

  private val stringAdapter = moshi.adapter<String>(String::class.java,
      emptySet(), "communityTspId")
  private val pointsAdapter = moshi.adapter<Int>(Int::class.java,
      emptySet(), "points")

  override fun fromJson(json: JsonReader): RideSharingReward {
    var communityTspId: String? = null
    var points: Int? = null

    json.beginObject()
    while (json.hasNext()) {
      when (json.selectName(options)) {
        0 -> communityTspId = stringAdapter.fromJson(json)
            ?: throw Util.unexpectedNull("communityTspId", "communityTspId", json)
        1 -> points = pointsAdapter.fromJson(json)
            ?: throw Util.unexpectedNull("points", "points", json)
        else -> {
          json.skipName()
          json.skipValue()
        }
      }
    }
    json.endObject()
    // The class has no default values, so the primary constructor is called directly, with no mask
    // and no reflection.
    return RideSharingReward(
        communityTspId ?: throw Util.missingProperty("communityTspId", "communityTspId", json),
        points ?: throw Util.missingProperty("points", "points", json)
    )
  }

  override fun toJson(json: JsonWriter, value: RideSharingReward?) {
    // Null is rejected; wrap this adapter with nullSafe() to write nulls.
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    return json.run {
      beginObject()

      name("communityTspId")
      stringAdapter.toJson(this, value.communityTspId)

      name("points")
      pointsAdapter.toJson(this, value.points)

      endObject()
    }
  }

  override fun toString(): String = StringBuilder(39)
      .append("GeneratedJsonAdapter(").append("RideSharingReward").append(')').toString()
}

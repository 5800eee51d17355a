/*
 * Converts RideSharingOfferReward to and from a JSON object with Moshi, using one delegate adapter
 * per property type. fromJson gathers fields into nullable locals and records in mask0 whether
 * driverAcceptPoints was seen. It then calls either the plain constructor or a reflective defaults
 * constructor cached in constructorRef. toJson writes all three fields in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RideSharingOfferRewardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideSharingOfferReward>() {
  /**
   * Each name's position is the index that selectName returns, so this list must stay in step with
   * the when branches 0 to 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("communityTspId",
      "points", "driverAcceptPoints")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "communityTspId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "points")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "driverAcceptPoints")

  @Volatile
  private var constructorRef: Constructor<RideSharingOfferReward>? = null

  /**
   * Capacity 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the class name and 1
   * for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RideSharingOfferReward").append(')') }

  override fun fromJson(reader: JsonReader): RideSharingOfferReward {
    // All bits start set, meaning "use the default". Clearing bit 2 marks driverAcceptPoints, the
    // third constructor parameter, as supplied.
    var mask0 = -1
    var communityTspId: String? = null
    var points: Int? = null
    var driverAcceptPoints: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws at once, while an absent key fails only after the loop through
        // missingProperty. If a key is repeated, its last value is kept.
        0 -> communityTspId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("communityTspId", "communityTspId", reader)
        1 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
            reader)
        2 -> {
          driverAcceptPoints = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: an object with only communityTspId and points leaves mask0 at -1, so the else
    // branch runs and the defaults constructor supplies driverAcceptPoints.
    return if (mask0 == 0xfffffffb.toInt()) {
      // Every optional property was present, invoke the constructor directly.
      RideSharingOfferReward(
        communityTspId = communityTspId ?: throw Util.missingProperty("communityTspId",
            "communityTspId", reader),
        points = points ?: throw Util.missingProperty("points", "points", reader),
        driverAcceptPoints = driverAcceptPoints
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RideSharingOfferReward> = this.constructorRef ?:
          RideSharingOfferReward::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: the three values, then mask0 as the int, then
      // null for the marker slot.
      localConstructor.newInstance(
          communityTspId ?: throw Util.missingProperty("communityTspId", "communityTspId", reader),
          points ?: throw Util.missingProperty("points", "points", reader),
          driverAcceptPoints,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RideSharingOfferReward?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("communityTspId")
    stringAdapter.toJson(writer, value_.communityTspId)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("driverAcceptPoints")
    nullableIntAdapter.toJson(writer, value_.driverAcceptPoints)
    writer.endObject()
  }
}

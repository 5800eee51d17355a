/*
 * Converts TimestampedLocation to and from a JSON object. The "data" field goes through Moshi's
 * Location adapter and the "lastUpdated" field goes through its Instant adapter. Reading matches
 * each field name by index, skips unknown fields, and throws if either field is null or absent.
 * Writing emits both fields, in that order.
 */
package com.quavatra.android.fluidhub.data.model

import com.quavatra.biz.api.msc.model.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class TimestampedLocationJsonAdapter(moshi: Moshi) : JsonAdapter<TimestampedLocation>() {
  /**
   * The order fixes the indices selectName returns: 0 for "data", 1 for "lastUpdated", and -1 for
   * any other name.
   */
  private val options = JsonReader.Options.of("data", "lastUpdated")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
      emptySet(), "data")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "lastUpdated")

  @Suppress("PropertyName")
  override fun fromJson(reader: JsonReader): TimestampedLocation {
    var data_: Location? = null
    var lastUpdated: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> lastUpdated = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdated",
            "lastUpdated", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both presence checks run after endObject. So input such as {"data":{...}} with no
    // lastUpdated is read to the end before missingProperty throws.
    return TimestampedLocation(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        lastUpdated = lastUpdated ?: throw Util.missingProperty("lastUpdated", "lastUpdated", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TimestampedLocation?) {
    // A null value is rejected here, so callers that need to write null must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    locationAdapter.toJson(writer, value.data)
    writer.name("lastUpdated")
    instantAdapter.toJson(writer, value.lastUpdated)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimestampedLocation)"
}

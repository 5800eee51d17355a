/*
 * Converts LocationResult to and from a JSON object whose only known key is locations, handing the
 * elements to a List<LocationBase> adapter obtained from Moshi. Reading skips unknown keys and
 * fails when locations is null or absent, and writing rejects a null result.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocationResultJsonAdapter(moshi: Moshi) : JsonAdapter<LocationResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("locations")

  /**
   * The adapter is requested as a parameterized List type, so Moshi resolves the element adapter
   * for LocationBase.
   */
  private val listOfLocationBaseAdapter: JsonAdapter<List<LocationBase>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, LocationBase::class.java),
          emptySet(),
          "locations")

  override fun fromJson(reader: JsonReader): LocationResult {
    var locations: List<LocationBase>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> locations = listOfLocationBaseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("locations", "locations", reader)
      }
    }
    reader.endObject()
    // An absent key is caught here after the object is closed, while an explicit null has already
    // failed inside the loop.
    return LocationResult(
        locations = locations ?: throw Util.missingProperty("locations", "locations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocationResult?) {
    value_ ?: throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("locations")
    listOfLocationBaseAdapter.toJson(writer, value_.locations)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(LocationResult)"
  }
}

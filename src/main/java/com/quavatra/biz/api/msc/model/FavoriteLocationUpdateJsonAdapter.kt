/*
 * Converts FavoriteLocationUpdate to and from a JSON object with two string members, locationId
 * and title, and both must be present and non-null. One Moshi String adapter handles both fields.
 * fromJson reads the keys in whatever order they arrive into local variables; if a key repeats,
 * the later value overwrites the earlier one. The value is built only after endObject.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FavoriteLocationUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteLocationUpdate>() {

  /**
   * The positions here match the when branches in fromJson: index 0 is locationId and index 1 is
   * title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locationId", "title")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "locationId")

  override fun fromJson(reader: JsonReader): FavoriteLocationUpdate {
    reader.beginObject()
    
    var locationId: String? = null
    var title: String? = null
    
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a key that is present fails at once, instead of being treated as a
          // missing key.
          locationId = stringAdapter.fromJson(reader) ?: throw  com.squareup.moshi.internal.Util.unexpectedNull("locationId", "locationId",
                reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw  com.squareup.moshi.internal.Util.unexpectedNull("title", "title", reader)
        }
        else -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null, so an object missing either member
    // throws here.
    return FavoriteLocationUpdate(
        locationId = locationId ?: throw  com.squareup.moshi.internal.Util.missingProperty("locationId", "locationId", reader),
        title = title ?: throw  com.squareup.moshi.internal.Util.missingProperty("title", "title", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteLocationUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationId")
    stringAdapter.toJson(writer, value_.locationId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FavoriteLocationUpdate").append(')')
    }
}

/*
 * Reads and writes ValidationPayload as a JSON object with the required string keys "payload" and
 * "type", both handled by one shared String adapter.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class ValidationPayloadJsonAdapter(
moshi: Moshi
) : JsonAdapter<ValidationPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payload")

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(ValidationPayload)")
  }

  override fun fromJson(reader: JsonReader): ValidationPayload {
    reader.beginObject()
    var payload: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      // Unrecognised keys are skipped together with their values. If a key repeats, the last value
      // wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key present with a JSON null fails here at once through unexpectedNull. A key that
        // never appears is caught only after endObject, through missingProperty.
        0 -> payload = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("payload", "payload", reader)
        1 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
      }
    }
    reader.endObject()

    // For example, {"payload":"x"} leaves type null, so construction throws missingProperty for
    // "type" instead of returning.
    return ValidationPayload(
    payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
    type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidationPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    stringAdapter.toJson(writer, value_.payload)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}

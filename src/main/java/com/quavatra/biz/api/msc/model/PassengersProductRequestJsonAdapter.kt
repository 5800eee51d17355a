/*
 * Converts PassengersProductRequest objects to and from JSON objects with an identifier string and
 * a passengers list. fromJson rejects both a null value and a missing value for either property,
 * skips other names, and builds the object only after the whole object has been read.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class PassengersProductRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PassengersProductRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "passengers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  private val passengersAdapter: JsonAdapter<List<RequestPassenger>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RequestPassenger::class.java), emptySet(), "passengers")

  override fun toString(): String =
      buildString(46) {
        append("GeneratedJsonAdapter(").append("PassengersProductRequest").append(')')
      }

  /**
   * A duplicated name keeps its later value; an explicit null fails at once with unexpectedNull,
   * while a name that never appears fails after endObject with missingProperty, and in both cases
   * the error names the property.
   */
  override fun fromJson(reader: JsonReader): PassengersProductRequest {
    var identifier: String? = null
    var passengers: List<RequestPassenger>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "identifier", reader)
        1 -> passengers = passengersAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("passengers", "passengers", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PassengersProductRequest(
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader)
    )
  }

  /**
   * Both properties are always written, identifier first.
   */
  override fun toJson(writer: JsonWriter, value: PassengersProductRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("passengers")
    passengersAdapter.toJson(writer, value.passengers)
    writer.endObject()
  }
}

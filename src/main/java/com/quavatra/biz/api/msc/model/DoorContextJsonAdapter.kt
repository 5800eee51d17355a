/*
 * Converts DoorContext to and from a JSON object with three required boolean keys: openDoor,
 * productSelection and stopParking. toJson writes the keys in that fixed order. fromJson accepts
 * them in any order, ignores unknown keys, and then rejects input that lacks any of the three. The
 * options table and booleanAdapter are built once in the constructor and are shared by both
 * directions.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model.AppHelpers

class DoorContextJsonAdapter(moshi: Moshi) : JsonAdapter<DoorContext>() {

  /**
   * The index order here is what selectName returns, and it must match the 0, 1 and 2 branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "openDoor", "productSelection", "stopParking"
  )

  /**
   * One primitive-boolean adapter serves all three properties; the "openDoor" name only labels it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "openDoor")

  override fun toJson(writer: JsonWriter, value: DoorContext?) {
    // A null value is refused rather than written as JSON null, so callers that need null must
    // wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("openDoor")
    booleanAdapter.toJson(writer, value.openDoor)
    writer.name("productSelection")
    booleanAdapter.toJson(writer, value.productSelection)
    writer.name("stopParking")
    booleanAdapter.toJson(writer, value.stopParking)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DoorContext {
    // Each nullable local records whether its key was seen, and a repeated key overwrites the
    // earlier value.
    var openDoor: Boolean? = null
    var productSelection: Boolean? = null
    var stopParking: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { reader.skipName()
            reader.skipValue() }
        0 -> {
          openDoor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "openDoor", "openDoor", reader)
        }
        1 -> {
          productSelection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "productSelection", "productSelection", reader)
        }
        2 -> {
          stopParking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "stopParking", "stopParking", reader)
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so the whole object is consumed before a missing key
    // fails. For example, {"openDoor":true,"stopParking":false} throws for productSelection.
    if (openDoor == null) {
      throw Util.missingProperty("openDoor", "openDoor", reader)
    }
    if (productSelection == null) {
      throw Util.missingProperty("productSelection", "productSelection", reader)
    }
    if (stopParking == null) {
      throw Util.missingProperty("stopParking", "stopParking", reader)
    }
    return DoorContext(
      openDoor = openDoor,
      productSelection = productSelection,
      stopParking = stopParking
    )
  }

  override fun toString(): String = AppHelpers.concatWithCapacity(33,
      "GeneratedJsonAdapter(DoorContext)", "toString(...)")
}

/*
 * Converts Requirement to and from a JSON object with two string fields, description and key. Both
 * directions use one string adapter obtained from the Moshi instance. Reading walks the object's
 * names through the options table, skips names it does not know, and builds the instance only
 * after the object closes. It fails if either field is absent or is an explicit null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [Requirement]
 */
@Suppress(names = arrayOf(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
))
internal class RequirementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Requirement>() {

  /**
   * selectName returns an index into this list, so 0 means description and 1 means key; the when
   * in fromJson depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun toJson(writer: JsonWriter, value_: Requirement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)

    writer.name("key")
    stringAdapter.toJson(writer, value_.key)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Requirement {
    var description: String? = null
    var key: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is rejected here. A name that never appears is caught later, when
        // the result is built.
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
      }
    }
    reader.endObject()

    // Reaching this point with a null local means that name never appeared, so missingProperty
    // reports it instead of constructing a partial object.
    val result = Requirement(
        description = description ?: throw Util.missingProperty("description", "description", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader)
    )
    return result
  }

  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(Requirement)") }
}

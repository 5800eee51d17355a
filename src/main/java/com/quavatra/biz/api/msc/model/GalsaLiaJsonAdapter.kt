/*
 * Converts between JSON objects and GalsaLia through Moshi, with required displayName and id
 * strings and an optional meteringPoints list. fromJson reads names in any order and skips unknown
 * ones. A bitmask records whether meteringPoints appeared, and decides between the plain
 * constructor and the reflective Kotlin defaults constructor. toJson writes all three names in a
 * fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class GalsaLiaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GalsaLia>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id",
      "meteringPoints")

  /**
   * One String adapter decodes and encodes both displayName and id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * The parameterized type keeps the element type, so each list entry is decoded as
   * GalsaLiaMeteringPointBase rather than a generic map.
   */
  private val meteringPointsAdapter: JsonAdapter<List<GalsaLiaMeteringPointBase>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GalsaLiaMeteringPointBase::class.java), emptySet(), "meteringPoints")

  @Volatile
  private var constructorCache: Constructor<GalsaLia>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GalsaLia").append(')') }

  override fun fromJson(reader: JsonReader): GalsaLia {
    var displayName: String? = null
    var id: String? = null
    var meteringPoints: List<GalsaLiaMeteringPointBase>? = null
    // Bit 2 (value 4) stands for meteringPoints; while it stays set the constructor's default is
    // used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null displayName or id in the JSON throws at once; a missing key throws
          // missingProperty only after the whole object is read.
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "displayName", reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          meteringPoints = meteringPointsAdapter.fromJson(reader)
          // -1 and 0xfffffffb leaves 0xfffffffb (-5), marking meteringPoints as supplied even if
          // its JSON value was null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals -5 only when meteringPoints appeared, so the constructor can receive it
    // directly.
    if (mask0 == 0xfffffffb.toInt()) {
      return GalsaLia(
          displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
              reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          meteringPoints = meteringPoints
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache ?: GalsaLia::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The mask tells the constructor to substitute its declared default for the missing
      // meteringPoints.
      return localConstructor.newInstance(
          displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          meteringPoints,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GalsaLia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("meteringPoints")
    // The list adapter writes each element with GalsaLiaMeteringPointBase's adapter.
    meteringPointsAdapter.toJson(writer, value_.meteringPoints)
    writer.endObject()
  }
}

/*
 * Converts between JSON objects and GalsaLiaDataPoint using Moshi adapters for OffsetDateTime and
 * boxed Double. fromJson reads fields in any order and skips unknown names. It requires from and
 * to, and uses a bitmask to record whether value appeared, then calls either the plain constructor
 * or the Kotlin defaults constructor. toJson always writes all three names.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class GalsaLiaDataPointJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GalsaLiaDataPoint>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "value")

  /**
   * The same adapter serves both from and to.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "from")

  /**
   * The boxed Double type lets a JSON null come back as null instead of failing.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "value")

  @Volatile
  private var constructorCache: Constructor<GalsaLiaDataPoint>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GalsaLiaDataPoint").append(')') }

  override fun fromJson(reader: JsonReader): GalsaLiaDataPoint {
    var from: OffsetDateTime? = null
    var to: OffsetDateTime? = null
    var value: Double? = null
    // Bit 2 (value 4) stands for value; a set bit means the parameter is missing and takes its
    // default.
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
          // A present but null from, or to below, throws unexpectedNull; a missing key throws
          // missingProperty after the loop.
          from = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from",
              "from", reader)
        }
        1 -> {
          to = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to",
              reader)
        }
        2 -> {
          value = doubleAdapter.fromJson(reader)
          // -1 and 0xfffffffb leaves 0xfffffffb (-5), marking value as supplied, including an
          // explicit null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals -5 only if value appeared, so all three arguments are known and no default
    // is needed.
    if (mask0 == 0xfffffffb.toInt()) {
      return GalsaLiaDataPoint(
          from = from ?: throw Util.missingProperty("from", "from", reader),
          to = to ?: throw Util.missingProperty("to", "to", reader),
          value = value
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache ?: GalsaLiaDataPoint::class.java.getDeclaredConstructor(OffsetDateTime::class.java, OffsetDateTime::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // With the mask still -1, the constructor applies the declared default null to value.
      return localConstructor.newInstance(
          from ?: throw Util.missingProperty("from", "from", reader),
          to ?: throw Util.missingProperty("to", "to", reader),
          value,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GalsaLiaDataPoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    offsetDateTimeAdapter.toJson(writer, value_.from)
    writer.name("to")
    offsetDateTimeAdapter.toJson(writer, value_.to)
    writer.name("value")
    // value is written even when null, through the nullable Double adapter.
    doubleAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

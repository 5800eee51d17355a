/*
 * Converts between JSON objects and GalsaLiaDataComparison with Moshi, handing each field to a
 * GalsaLiaDataPoint adapter obtained from the Moshi instance. fromJson accepts the names in any
 * order and skips unknown ones. It tracks in a bitmask whether baselineData appeared, then builds
 * the object through either the plain constructor or the Kotlin defaults constructor. toJson
 * always emits both names.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class GalsaLiaDataComparisonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GalsaLiaDataComparison>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "baselineData")

  private val dataAdapter: JsonAdapter<GalsaLiaDataPoint> =
      moshi.adapter(GalsaLiaDataPoint::class.java, emptySet(), "data")

  private val baselineDataAdapter: JsonAdapter<GalsaLiaDataPoint?> =
      moshi.adapter(GalsaLiaDataPoint::class.java, emptySet(), "baselineData")

  /**
   * Volatile so a constructor found by one thread is seen by others; a race only repeats the same
   * lookup.
   */
  @Volatile
  private var constructorCache: Constructor<GalsaLiaDataComparison>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GalsaLiaDataComparison").append(')') }

  override fun fromJson(reader: JsonReader): GalsaLiaDataComparison {
    var data: GalsaLiaDataPoint? = null
    var baselineData: GalsaLiaDataPoint? = null
    // Every set bit means that parameter was absent and should take its Kotlin default; bit 1
    // (value 2) belongs to baselineData.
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
          // An explicit JSON null for data fails here with unexpectedNull, while a missing data
          // key fails later with missingProperty.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        1 -> {
          baselineData = baselineDataAdapter.fromJson(reader)
          // -1 and 0xfffffffd leaves 0xfffffffd (-3), marking baselineData as supplied even when
          // its JSON value was null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // The values are equal only when baselineData appeared, so the plain constructor can take it
    // directly; otherwise the defaults constructor lets the declared default null apply.
    if (mask0 == 0xfffffffd.toInt()) {
      return GalsaLiaDataComparison(
          data = data ?: throw Util.missingProperty("data_", "data", reader),
          baselineData = baselineData
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache ?: GalsaLiaDataComparison::class.java.getDeclaredConstructor(GalsaLiaDataPoint::class.java, GalsaLiaDataPoint::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The arguments are the two points, the mask that tells the constructor which defaults to
      // use, and null for the marker parameter.
      return localConstructor.newInstance(
          data ?: throw Util.missingProperty("data_", "data", reader),
          baselineData,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GalsaLiaDataComparison?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("baselineData")
    baselineDataAdapter.toJson(writer, value_.baselineData)
    writer.endObject()
  }
}

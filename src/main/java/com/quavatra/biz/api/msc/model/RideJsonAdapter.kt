/*
 * Converts Ride to and from JSON with five nullable fields. Writing emits every name in a fixed
 * order, null values included. Reading clears one mask bit for each known name it meets and skips
 * unknown names. If all five names were present it calls the constructor directly; otherwise it
 * calls the defaults constructor reflectively with the mask, so absent fields take their declared
 * defaults. The three field adapters come from the Moshi instance at construction, and the
 * reflective constructor is cached once it has been found.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [Ride]
 */
@Suppress(names = arrayOf(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
))
internal class RideJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Ride>() {

  private val options: JsonReader.Options = JsonReader.Options.of("baggageAllowance",
      "comfort", "seatsLeft", "seatsOffered", "smoking")

  private val baggageAllowanceAdapter: JsonAdapter<BaggageAllowance?> =
      moshi.adapter(BaggageAllowance::class.java, emptySet(),
      "baggageAllowance")

  /**
   * Shared by comfort and smoking. javaObjectType asks for the boxed Boolean so that null can be
   * read and written.
   */
  private val comfortAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "comfort")

  /**
   * Serves both seatsLeft and seatsOffered.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "seatsLeft")

  @Volatile
  private var constructorRef: Constructor<Ride>? = null

  override fun toJson(writer: JsonWriter, value_: Ride?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("baggageAllowance")
    baggageAllowanceAdapter.toJson(writer, value_.baggageAllowance)

    writer.name("comfort")
    comfortAdapter.toJson(writer, value_.comfort)

    writer.name("seatsLeft")
    integerAdapter.toJson(writer, value_.seatsLeft)

    writer.name("seatsOffered")
    integerAdapter.toJson(writer, value_.seatsOffered)

    writer.name("smoking")
    comfortAdapter.toJson(writer, value_.smoking)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Ride {
    reader.beginObject()
    var baggageAllowance: BaggageAllowance? = null
    var comfort: Boolean? = null
    var seatsLeft: Int? = null
    var seatsOffered: Int? = null
    var smoking: Boolean? = null
    // Bits 0 to 4 follow the options order. A bit still set after the loop means that name never
    // appeared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          baggageAllowance = baggageAllowanceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          comfort = comfortAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          seatsLeft = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          seatsOffered = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          smoking = comfortAdapter.fromJson(reader)
          // Bit 4 has the value 16, so 0xffffffef clears it and leaves the other bits alone.
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()

    // 0xffffffe0 is -1 with the low five bits cleared, so every name appeared. A body with only
    // seatsLeft leaves 0xfffffffb and takes the reflective path, where the other four fields
    // default to null.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Ride(
          baggageAllowance = baggageAllowance,
          comfort = comfort,
          seatsLeft = seatsLeft,
          seatsOffered = seatsOffered,
          smoking = smoking
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Ride> = this.constructorRef ?: Ride::class.java.getDeclaredConstructor(
        BaggageAllowance::class.java,
        Boolean::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Arguments follow the constructor's parameter order, then the mask, then null for the marker
    // parameter.
    return localConstructor.newInstance(
        baggageAllowance,
        comfort,
        seatsLeft,
        seatsOffered,
        smoking,
        mask0,
        null)
  }

  override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Ride)") }
}

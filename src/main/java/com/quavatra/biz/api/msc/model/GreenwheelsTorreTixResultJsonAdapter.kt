/*
 * Converts GreenwheelsTorreTixResult to and from a JSON object with vehicleImages and
 * damagedParts, each handled by a list adapter obtained from Moshi when the adapter is built.
 * fromJson requires vehicleImages and treats damagedParts as optional. A bitmask records whether
 * damagedParts was seen, which decides between the primary constructor and a cached reflective
 * defaults constructor.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Moshi adapter for [GreenwheelsTorreTixResult].
 */
class GreenwheelsTorreTixResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GreenwheelsTorreTixResult>() {
  /**
   * selectName maps vehicleImages to 0, damagedParts to 1 and any other key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicleImages", "damagedParts")

  private val vehicleImagesAdapter: JsonAdapter<List<GreenwheelsVehicleImage>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        GreenwheelsVehicleImage::class.java,
      ),
      emptySet(),
      "vehicleImages",
    )

  private val damagedPartsAdapter: JsonAdapter<List<GreenwheelsDamagedPart>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        GreenwheelsDamagedPart::class.java,
      ),
      emptySet(),
      "damagedParts",
    )

  @Volatile
  private var constructorCache: Constructor<GreenwheelsTorreTixResult>? = null

  override fun toJson(writer: JsonWriter, value_: GreenwheelsTorreTixResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("vehicleImages")
      vehicleImagesAdapter.toJson(writer, value_.vehicleImages)
      writer.name("damagedParts")
      // damagedParts is written even when it is null, and the null is passed on to
      // damagedPartsAdapter.
      damagedPartsAdapter.toJson(writer, value_.damagedParts)
      writer.endObject()
    }
  }

  override fun fromJson(reader: JsonReader): GreenwheelsTorreTixResult {
    reader.beginObject()
    var vehicleImages: List<GreenwheelsVehicleImage>? = null
    var damagedParts: List<GreenwheelsDamagedPart>? = null
    // Only bit 1, which stands for damagedParts, is ever cleared; -1 means every default applies.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for vehicleImages fails here, while an absent key fails with
          // missingProperty after endObject.
          vehicleImages =
            vehicleImagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "vehicleImages",
              "vehicleImages",
              reader,
            )
        }
        1 -> {
          // Mark damagedParts as present so its default is not applied.
          damagedParts = damagedPartsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -3, the value -1 becomes once bit 1 is cleared, so this branch runs only when
    // damagedParts appeared in the JSON.
    if (mask0 == 0xfffffffd.toInt()) {
      return GreenwheelsTorreTixResult(
        vehicleImages = vehicleImages ?: throw Util.missingProperty(
          "vehicleImages",
          "vehicleImages",
          reader,
        ),
        damagedParts = damagedParts,
      )
    } else {
      // The defaults constructor takes both lists, the mask and a marker passed as null. With bit
      // 1 set, it substitutes damagedParts' declared default, null.
      val localConstructor: Constructor<GreenwheelsTorreTixResult> =
        this.constructorCache
          ?: GreenwheelsTorreTixResult::class.java.getDeclaredConstructor(
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorCache = it }
      return localConstructor.newInstance(
        vehicleImages ?: throw Util.missingProperty("vehicleImages", "vehicleImages", reader),
        damagedParts,
        mask0,
        null)
    }
  }

  /**
   * 51 is only the builder's starting capacity.
   */
  override fun toString(): String =
    buildString(51) {
      append("GeneratedJsonAdapter(").append("GreenwheelsTorreTixResult").append(')')
    }
}

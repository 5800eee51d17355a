/*
 * Converts GreenwheelsDamagedPart to and from a JSON object with the keys partId and
 * damageReports, and hands each value to a Moshi adapter that is built once in the constructor.
 * fromJson gathers the fields into locals and uses a bitmask to record whether the defaulted field
 * was seen. It then calls either the primary constructor or a reflective defaults constructor,
 * which is cached in constructorCache.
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
 * Moshi adapter for [GreenwheelsDamagedPart].
 */
class GreenwheelsDamagedPartJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GreenwheelsDamagedPart>() {
  /**
   * selectName returns 0 for partId, 1 for damageReports and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("partId", "damageReports")

  private val partIdAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "partId",
  )

  private val damageReportsAdapter: JsonAdapter<List<GreenwheelsTorreTix>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        GreenwheelsTorreTix::class.java,
      ),
      emptySet(),
      "damageReports",
    )

  @Volatile
  private var constructorCache: Constructor<GreenwheelsDamagedPart>? = null

  override fun toJson(writer: JsonWriter, value_: GreenwheelsDamagedPart?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("partId")
      partIdAdapter.toJson(writer, value_.partId)
      writer.name("damageReports")
      damageReportsAdapter.toJson(writer, value_.damageReports)
      writer.endObject()
    }
  }

  override fun fromJson(reader: JsonReader): GreenwheelsDamagedPart {
    reader.beginObject()
    var partId: String? = null
    var damageReports: List<GreenwheelsTorreTix>? = null
    // A set bit 1 means "use the default for damageReports". Starting at -1 sets every bit, so an
    // absent defaulted field gets its default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for partId fails here, while a missing key fails with
          // missingProperty only after the object ends.
          partId = partIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partId", "partId",
              reader)
        }
        1 -> {
          // Mark damageReports as present so its default is not applied.
          damageReports = damageReportsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing bit 1 from -1 gives -3, which is 0xfffffffd, so a match means damageReports was
    // present, even as null, and no default is needed.
    if (mask0 == 0xfffffffd.toInt()) {
      return GreenwheelsDamagedPart(
        partId = partId ?: throw Util.missingProperty("partId", "partId", reader),
        damageReports = damageReports,
      )
    } else {
      // The synthetic constructor takes the fields, the mask and a marker passed as null. With bit
      // 1 still set, it fills damageReports with its declared default, null.
      val localConstructor: Constructor<GreenwheelsDamagedPart> =
        this.constructorCache
          ?: GreenwheelsDamagedPart::class.java.getDeclaredConstructor(
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorCache = it }
      return localConstructor.newInstance(
        partId ?: throw Util.missingProperty("partId", "partId", reader),
        damageReports,
        mask0,
        null)
    }
  }

  /**
   * 44 is exactly the length of the resulting text, so the builder never grows.
   */
  override fun toString(): String =
    buildString(44) {
      append("GeneratedJsonAdapter(").append("GreenwheelsDamagedPart").append(')')
    }
}

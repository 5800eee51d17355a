/*
 * Converts VehicleReturnRequest to and from a JSON object with one optional "coordinate" key.
 * toJson always writes the key, even when its value is null. fromJson skips unknown keys and, when
 * coordinate is absent, builds the object through Kotlin's default-argument constructor, which it
 * caches after the first reflective lookup.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import app.model.AppHelpers


import java.lang.reflect.Constructor

class VehicleReturnRequestJsonAdapter(
    moshi: Moshi): JsonAdapter<VehicleReturnRequest>() {

  private val options = JsonReader.Options.of("coordinate")

  private val coordinateAdapter = moshi.adapter<Wgs84Coordinate?>(
          Wgs84Coordinate::class.java, emptySet(), "coordinate")

  @Volatile
  private var constructorCache: Constructor<VehicleReturnRequest>? = null

  override fun toString() = AppHelpers.concatWithCapacity(42, "GeneratedJsonAdapter(VehicleReturnRequest)", "toString(...)")

  override fun toJson(
      writer: JsonWriter,
      value: VehicleReturnRequest?) {

    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coordinate")
    coordinateAdapter.toJson(writer, value.coordinate)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): VehicleReturnRequest {

    var coordinate: Wgs84Coordinate? = null
    // Bit 0 (value 1) means coordinate still needs its default. -1 leaves it set.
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

          coordinate = coordinateAdapter.fromJson(reader)
          // Clearing bit 0 gives -2, and this happens even when the value read is null.
          mask0 = (mask0 and -2)
        }
      }
    }

    reader.endObject()

    // A mask of -2 means the key was present, so the plain constructor is used. An empty object {}
    // keeps the mask at -1 and goes to the reflective path.
    if (mask0 == -2) {

      return VehicleReturnRequest(
          coordinate = coordinate)
    } else {

      // The lookup is cached in a volatile field. Concurrent first calls may each look it up,
      // which is harmless.
      val localConstructor = constructorCache.let { 

        it ?: VehicleReturnRequest::class.java.getDeclaredConstructor(

            Wgs84Coordinate::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      }

      // The mask lets the constructor apply the declared default (null). The final null fills the
      // marker parameter.
      return localConstructor.newInstance(

          coordinate,
          mask0,
          null)
    }
  }
}

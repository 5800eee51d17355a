/*
 * Converts VehiclePosition to and from a JSON object with the keys "coordinate" and "motion".
 * toJson always writes both keys. fromJson reads keys in any order and skips unknown ones. It then
 * builds the object either through the plain constructor or, when motion was absent, through
 * Kotlin's default-argument constructor, which it looks up by reflection and caches.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import app.model.AppHelpers


import java.lang.reflect.Constructor

class VehiclePositionJsonAdapter(
    moshi: Moshi): JsonAdapter<VehiclePosition>() {

  /**
   * The index order here (coordinate 0, motion 1) is what the when branches in fromJson rely on.
   */
  private val options = JsonReader.Options.of("coordinate", "motion")

  private val coordinateAdapter = moshi.adapter<NormalizedWgs84Coordinate>(
          NormalizedWgs84Coordinate::class.java, emptySet(), "coordinate")

  private val motionAdapter = moshi.adapter<Motion?>(
          Motion::class.java, emptySet(), "motion")

  @Volatile
  private var constructorCache: Constructor<VehiclePosition>? = null

  override fun toString() = AppHelpers.concatWithCapacity(37, "GeneratedJsonAdapter(VehiclePosition)", "toString(...)")

  override fun toJson(
      writer: JsonWriter,
      value: VehiclePosition?) {

    if (value == null) {
      // This adapter does not accept a null value; the message says to wrap it in nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coordinate")
    coordinateAdapter.toJson(writer, value.coordinate)
    writer.name("motion")
    motionAdapter.toJson(writer, value.motion)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): VehiclePosition {

    var coordinate: NormalizedWgs84Coordinate? = null
    var motion: Motion? = null
    // Starts with every bit set, meaning every defaulted parameter still needs its default. Bit 1
    // (value 2) stands for motion.
    var mask0 = -1

    reader.beginObject()

    while (reader.hasNext()) {

      when (reader.selectName(options)) {

        -1 -> {

          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        // An explicit JSON null for coordinate fails here, while a missing key fails later with
        // missingProperty.
        0 -> coordinate = coordinateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinate", "coordinate", reader)

        1 -> {

          motion = motionAdapter.fromJson(reader)
          // Clearing bit 1 gives -3. This happens even when the JSON value is null, so an explicit
          // null reaches the constructor as null instead of falling back to the default.
          mask0 = (mask0 and -3)
        }
      }
    }

    reader.endObject()

    // A mask of -3 means motion was seen, so no defaults are needed. For example,
    // {"coordinate":{...}} alone leaves the mask at -1 and takes the reflective branch.
    if (mask0 == -3) {

      return VehiclePosition(
          coordinate = coordinate ?: throw Util.missingProperty("coordinate", "coordinate", reader),
          motion = motion)
    } else {

      // The field is volatile, so other threads see the cached constructor. If two threads race,
      // each just repeats the lookup.
      val localConstructor = constructorCache.let { 

        it ?: VehiclePosition::class.java.getDeclaredConstructor(

            NormalizedWgs84Coordinate::class.java,
            Motion::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      }

      // The extra mask argument tells the default constructor which parameters to fill with their
      // declared defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(

          coordinate ?: throw Util.missingProperty("coordinate", "coordinate", reader),
          motion,
          mask0,
          null)
    }
  }
}

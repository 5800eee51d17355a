/*
 * Converts UserVehicle objects to and from JSON objects with eight named keys, using Moshi
 * adapters obtained once when the adapter is constructed. fromJson reads the object key by key and
 * stores each recognised value in a local. It also clears that key's bit in a mask. It then builds
 * the result with the primary constructor, or with the reflective defaults constructor cached in
 * constructorRef when keys were absent. toJson writes the same eight names in a fixed order. The
 * Int adapter is shared by carbonEmissions and year, and the String adapter by all four string
 * properties.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserVehicleJsonAdapter(
moshi: Moshi
) : JsonAdapter<UserVehicle>() {
  /**
   * selectName returns an index into this list, so the when branches and mask bits in fromJson
   * depend on this order, and reordering the list means renumbering both.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("carbonEmissions", "color", "driveType", "image",
          "licensePlate", "make", "model", "year")

  private val carbonEmissionsAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "carbonEmissions")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "color")

  private val driveTypeAdapter: JsonAdapter<UserVehicle.DriveType?> =
      moshi.adapter(UserVehicle.DriveType::class.java, emptySet(), "driveType")

  private val imageAdapter: JsonAdapter<ByteArray?> =
      moshi.adapter(ByteArray::class.java, emptySet(), "image")

  /**
   * Looked up on the first fromJson call that needs defaults and reused afterwards. Volatile makes
   * the stored reference visible across threads, and concurrent first calls may each perform the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserVehicle>? = null

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(UserVehicle)")
  }

  override fun fromJson(reader: JsonReader): UserVehicle {
    reader.beginObject()
    var carbonEmissions : Int? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    var color : String? = null
    var driveType : UserVehicle.DriveType? = null
    var image : ByteArray? = null
    var licensePlate : String? = null
    var make : String? = null
    var model : String? = null
    var year : Int? = null
    while (reader.hasNext()) {
      // Unknown names give -1 and are skipped together with their value. A repeated key overwrites
      // the earlier value, and its bit stays cleared.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          carbonEmissions = carbonEmissionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          color = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          driveType = driveTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          image = imageAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          licensePlate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          make = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          model = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          year = carbonEmissionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
      }
    }
    reader.endObject()

    // All properties were read, so no defaults are needed.
    if (mask0 == 0xffffff00.toInt()) {
      return UserVehicle(
      carbonEmissions = carbonEmissions,
      color = color,
      driveType = driveType,
      image = image,
      licensePlate = licensePlate,
      make = make,
      model = model,
      year = year
      )
    }

    // Otherwise the synthetic defaults constructor fills in the missing properties.
    val localConstructor: Constructor<UserVehicle> = this.constructorRef
        ?: UserVehicle::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            UserVehicle.DriveType::class.java,
            ByteArray::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The mask follows the eight values, with one bit per property in declaration order. For JSON
    // lacking only "year", mask0 is 0xFFFFFF80, so only bit 0x80 asks for year's default. The
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        carbonEmissions,
        color,
        driveType,
        image,
        licensePlate,
        make,
        model,
        year,
        mask0,
        null
    )
  }

  /**
   * Names are written in the same order as the options table. A null value_ throws instead of
   * producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: UserVehicle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carbonEmissions")
    carbonEmissionsAdapter.toJson(writer, value_.carbonEmissions)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("driveType")
    driveTypeAdapter.toJson(writer, value_.driveType)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("licensePlate")
    stringAdapter.toJson(writer, value_.licensePlate)
    writer.name("make")
    stringAdapter.toJson(writer, value_.make)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("year")
    carbonEmissionsAdapter.toJson(writer, value_.year)
    writer.endObject()
  }
}

/*
 * Converts FavoriteLocation to and from a JSON object with Moshi. One shared adapter handles all
 * four required strings and a separate nullable adapter handles the address. fromJson collects the
 * fields, rejects null or missing required strings, and uses mask0 to decide whether the optional
 * address came from the input. If it did not, a cached reflective defaults constructor supplies
 * the default. toJson writes all five keys in declaration order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FavoriteLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FavoriteLocation>() {
  /**
   * Indexes from selectName follow this order: identifier 0 through locationAddress 4, and -1 for
   * unknown names.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("identifier", "locationId", "locationName", "title",
      "locationAddress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "identifier")

  /**
   * Kept apart from stringAdapter because it accepts null: a JSON null for locationAddress is
   * stored as null instead of being rejected.
   */
  private val nullableAddressAdapter: JsonAdapter<Address?> =
      moshi.adapter<Address?>(Address::class.java, emptySet(), "locationAddress")

  /**
   * Filled on the first reflective lookup and reused afterwards. Being volatile makes a value
   * written by one thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<FavoriteLocation>? = null

  /**
   * A capacity of 38 equals the length of GeneratedJsonAdapter(FavoriteLocation): 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FavoriteLocation").append(')') }

  override fun fromJson(reader: JsonReader): FavoriteLocation {
    var identifier: String? = null
    var locationId: String? = null
    var locationName: String? = null
    var title: String? = null
    var locationAddress: Address? = null
    // All bits start set. Only bit 4, for locationAddress, is ever cleared, because it is the one
    // parameter with a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required strings throw unexpectedNull on an explicit JSON null. A key that never appears
        // is caught later by missingProperty. A duplicate key overwrites the earlier value.
        0 -> {
          // identifier
          identifier = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("identifier", "identifier", reader)
        }
        1 -> {
          // locationId
          locationId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("locationId", "locationId", reader)
        }
        2 -> {
          // locationName
          locationName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("locationName", "locationName", reader)
        }
        3 -> {
          // title
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        4 -> {
          // locationAddress
          locationAddress = nullableAddressAdapter.fromJson(reader)
          // runtime type is nullable
          mask0 = mask0 and 0x0000FFEF
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFEF is -1 with bit 4 cleared, so it matches only when locationAddress was present, even
    // as null. If the key was absent, mask0 stays -1 and the defaults constructor fills in null.
    if (mask0 == 0x0000FFEF) {
      // All parameters with defaults are set, invoke the constructor directly
      return FavoriteLocation(
          identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
          locationName = locationName ?: throw Util.missingProperty("locationName", "locationName",
              reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          locationAddress = locationAddress
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FavoriteLocation> = this.constructorRef ?:
          FavoriteLocation::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Address::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The required strings are still checked here. mask0 tells the synthetic constructor which
      // arguments to replace with defaults, and the trailing null fills its marker parameter.
      val instance = localConstructor.newInstance(
          identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
          locationName ?: throw Util.missingProperty("locationName", "locationName", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          locationAddress,
          mask0,
          null
      )
      return instance
    }
  }

  /**
   * Every key is written, including locationAddress, which is handed to its nullable adapter even
   * when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: FavoriteLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("locationId")
    stringAdapter.toJson(writer, value_.locationId)
    writer.name("locationName")
    stringAdapter.toJson(writer, value_.locationName)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("locationAddress")
    nullableAddressAdapter.toJson(writer, value_.locationAddress)
    writer.endObject()
  }
}

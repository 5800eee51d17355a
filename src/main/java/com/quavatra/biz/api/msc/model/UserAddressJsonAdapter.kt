/*
 * Converts UserAddress to and from JSON objects, using one shared nullable String adapter for all
 * five fields. toJson writes every key in a fixed order. fromJson reads keys in any order, skips
 * unknown ones, and records which keys appeared in a bit mask that picks the constructor.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserAddressJsonAdapter(moshi: Moshi) : JsonAdapter<UserAddress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("addressLine1",
      "addressLine2", "city", "postalCode", "country")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "addressLine1")

  @Volatile
  private var constructorRef: Constructor<UserAddress>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserAddress").append(')')
  }

  override fun toJson(writer: JsonWriter, value_: UserAddress?) {
    // Null is rejected rather than written; wrapping this adapter with nullSafe() handles null
    // addresses.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressLine1")
    nullableStringAdapter.toJson(writer, value_.addressLine1)
    writer.name("addressLine2")
    nullableStringAdapter.toJson(writer, value_.addressLine2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UserAddress {
    var addressLine1: String? = null
    var addressLine2: String? = null
    var city: String? = null
    var postalCode: String? = null
    var country: String? = null
    // Bit i is cleared when the key at index i in options is seen, even with a null value, so the
    // bits still set mark fields left at their default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          addressLine1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          addressLine2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          postalCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their values, so extra keys do not make parsing
          // fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all five keys are present, mask0 is 0x1f.inv(), so the primary constructor receives the
    // parsed values directly.
    if (mask0 == 0x1f.inv()) {
      return UserAddress(
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        city = city,
        postalCode = postalCode,
        country = country,
      )
    } else {
      // Otherwise the reflective defaults constructor is cached and used. For example, with only
      // city present, mask0 is -1 and 0x4.inv(), so the four other fields take their declared null
      // defaults.
      val localConstructor: Constructor<UserAddress> = this.constructorRef ?:
          UserAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
        addressLine1,
        addressLine2,
        city,
        postalCode,
        country,
        mask0,
        null
      )
    }
  }
}

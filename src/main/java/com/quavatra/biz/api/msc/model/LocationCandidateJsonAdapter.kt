/*
 * Converts LocationCandidate to and from JSON for Moshi. fromJson matches keys by their index in
 * options, keeps the values in local variables and records in a bit mask which optional properties
 * were read. When all four optional properties were read, it calls the primary constructor.
 * Otherwise it calls the defaults constructor by reflection, caching that constructor in
 * constructorRef. toJson writes the six properties in a fixed order with the same delegate
 * adapters.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class LocationCandidateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationCandidate>() {
  /**
   * selectName returns the position in this list, so this order must match the branches of the
   * when block in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "locationId",
      "name",
      "address",
      "linearDistanceInMeters",
      "locationGroupId",
      "tspId",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locationId")

  private val addressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, emptySet(),
      "address")

  /**
   * javaObjectType requests the boxed Long, so a JSON null can come back as null rather than
   * failing as a primitive.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "linearDistanceInMeters")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "locationGroupId")

  @Volatile
  private var constructorRef: Constructor<LocationCandidate>? = null

  /**
   * The capacity of 39 is exactly the length of the built text.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LocationCandidate").append(')') }

  override fun fromJson(reader: JsonReader): LocationCandidate {
      var locationId: String? = null
      var name: String? = null
      var address: Address? = null
      var linearDistanceInMeters: Long? = null
      var locationGroupId: String? = null
      var tspId: String? = null
      // Each optional property that was read clears its bit in the defaults mask.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null for a required key throws unexpectedNull here. An absent key is caught
              // later as missingProperty.
              0 -> {
                 locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
                      "locationId", reader)
              }

              1 -> {
                 name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
              }

              2 -> {
                  address = addressAdapter.fromJson(reader)
                  // Bits 2 to 5 belong to address, linearDistanceInMeters, locationGroupId and
                  // tspId, matching their parameter positions. Bits 0 and 1, for the required
                  // properties, stay set.
                  mask = mask and 0xfffffffb.toInt()
              }
              3 -> {
                  linearDistanceInMeters = longAdapter.fromJson(reader)
                  mask = mask and 0xfffffff7.toInt()
              }
              4 -> {
                  locationGroupId = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xffffffef.toInt()
              }
              5 -> {
                  tspId = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xffffffdf.toInt()
              }
              -1 -> {
                  // An unknown key is skipped together with its value, so extra fields in the
                  // payload are ignored.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // 0xffffffc3 is -1 with bits 2 to 5 cleared, so it matches only when all four optional keys
      // appeared, even if their values were null. For example, without tspId the mask stays
      // 0xffffffe3 and bit 5 remains set, so the reflective path is taken.
      return if (mask == 0xffffffc3.toInt()) {
          @Suppress("UNCHECKED_CAST")
          LocationCandidate(
              locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
              name = name ?: throw Util.missingProperty("name", "name", reader),
              address = address,
              linearDistanceInMeters = linearDistanceInMeters,
              locationGroupId = locationGroupId,
              tspId = tspId,
          )
      } else {
          // Some optional properties were absent: use the synthetic defaults constructor.
          val localConstructor: Constructor<LocationCandidate> = this.constructorRef ?:
          LocationCandidate::class.java.getDeclaredConstructor(String::class.java,
              String::class.java,
              Address::class.java,
              Long::class.javaObjectType,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Each set bit makes the constructor use that parameter's default instead of the value
          // passed, so absent optional keys get their declared default of null. The required
          // properties are still checked before the call.
          localConstructor.newInstance(
           /* locationId = */ locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
           /* name = */ name ?: throw Util.missingProperty("name", "name", reader),
           /* address = */ address,
           /* linearDistanceInMeters = */ linearDistanceInMeters,
           /* locationGroupId = */ locationGroupId,
           /* tspId = */ tspId,
           /* mask = */ mask,
           /* DefaultConstructorMarker = */ null
          )
      }
  }

  /**
   * Every key is always written, including optional ones whose value is null. Whether those nulls
   * appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: LocationCandidate?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("locationId")
      stringAdapter.toJson(writer, value.locationId)
      writer.name("name")
      stringAdapter.toJson(writer, value.name)
      writer.name("address")
      addressAdapter.toJson(writer, value.address)
      writer.name("linearDistanceInMeters")
      longAdapter.toJson(writer, value.linearDistanceInMeters)
      writer.name("locationGroupId")
      nullableStringAdapter.toJson(writer, value.locationGroupId)
      writer.name("tspId")
      nullableStringAdapter.toJson(writer, value.tspId)
      writer.endObject()
  }
}

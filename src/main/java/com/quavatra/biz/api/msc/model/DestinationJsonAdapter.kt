/*
 * Converts Destination to and from JSON with Moshi. fromJson matches each key against a fixed
 * option list by index, hands the value to an adapter for that field's type and records in a
 * bitmask which optional keys appeared. If all of them appeared it calls the plain constructor;
 * otherwise it calls Kotlin's defaults constructor through reflection, cached after the first
 * lookup. toJson writes all sixteen keys in declaration order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


import app.model.AppHelpers

import java.lang.reflect.Constructor

class DestinationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Destination>() {
  /**
   * The index of each name here is the branch number in fromJson, so adding or reordering a key
   * means changing both places together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("arrival", "coordinate", "leg", "address", "bikesharingStation", "businessHours", "contentLocale", "description", "identifier", "locationGroupId", "name", "parking", "products", "situationReferences", "termsOfServiceUrl", "tspId"))
  /**
   * Every field adapter is looked up once here, when the adapter is built, and reused for every
   * read and write.
   */
  private val arrivalAdapter: JsonAdapter<Arrival> = moshi.adapter(Arrival::class.java, emptySet(),
      "arrival")

  private val coordinateAdapter: JsonAdapter<NormalizedWgs84Coordinate> =
      moshi.adapter(NormalizedWgs84Coordinate::class.java, emptySet(), "coordinate")

  private val legAdapter: JsonAdapter<Leg> = moshi.adapter(Leg::class.java, emptySet(), "leg")
  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "address")

  private val bikesharingStationAdapter: JsonAdapter<BikesharingStation> =
      moshi.adapter(BikesharingStation::class.java, emptySet(), "bikesharingStation")

  private val businessHoursAdapter: JsonAdapter<BusinessHours> =
      moshi.adapter(BusinessHours::class.java, emptySet(), "businessHours")

  /**
   * The seven String fields share this single adapter; the field name passed here is only that of
   * the first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentLocale")

  private val parkingAdapter: JsonAdapter<Parking> = moshi.adapter(Parking::class.java, emptySet(),
      "parking")

  /**
   * The parameterized List<Product> type is needed so Moshi picks an element adapter for Product
   * rather than a raw list adapter.
   */
  private val productsAdapter: JsonAdapter<List<Product>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "products")

  /**
   * Elements use the boxed Integer type, because list elements are objects and cannot be primitive
   * int.
   */
  private val situationReferencesAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "situationReferences")

  /**
   * Volatile makes a constructor found by one thread visible to the others; two threads may still
   * both do the lookup before either stores it.
   */
  @Volatile
  private var constructorCache: Constructor<Destination>? = null

  override fun fromJson(reader: JsonReader): Destination {
    // All bits start set. Each optional key that is read clears the bit at its constructor
    // position, and a bit still set later tells the defaults constructor to use that parameter's
    // default. For example, address is parameter 3, so reading it clears bit 8 (1 shl 3).
    var mask0 = -1
    var arrival: Arrival? = null
    var coordinate: NormalizedWgs84Coordinate? = null
    var leg: Leg? = null
    var address: Address? = null
    var bikesharingStation: BikesharingStation? = null
    var businessHours: BusinessHours? = null
    var contentLocale: String? = null
    var description: String? = null
    var identifier: String? = null
    var locationGroupId: String? = null
    var name: String? = null
    var parking: Parking? = null
    var products: List<Product>? = null
    var situationReferences: List<Int>? = null
    var termsOfServiceUrl: String? = null
    var tspId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A required field given an explicit JSON null fails here, whereas optional fields
          // accept null.
          arrival = arrivalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrival", "arrival",
              reader)
        }
        1 -> {
          coordinate = coordinateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinate",
              "coordinate", reader)
        }
        2 -> {
          leg = legAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leg", "leg", reader)
        }
        3 -> {
          address = addressAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so a present null counts as
          // supplied.
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          bikesharingStation = bikesharingStationAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          businessHours = businessHoursAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          contentLocale = stringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          identifier = stringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          locationGroupId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          parking = parkingAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          products = productsAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          situationReferences = situationReferencesAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          termsOfServiceUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 16384.inv()
        }
        15 -> {
          tspId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 32768.inv()
        }
        -1 -> {
          // Keys not in options are consumed, name and value together, so the reader stays in step
          // with the object.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before any missing-property error is raised.
    reader.endObject()
    // Every optional property was read, so no defaults are needed
    if (mask0 == 0xffff0007.toInt()) {
      // 0xffff0007 means bits 3 to 15 are cleared, so all thirteen optional keys were present. If
      // only tspId is absent, bit 15 stays set, giving 0xffff8007, and the else branch runs.
      return Destination(
        arrival = arrival ?: throw Util.missingProperty("arrival", "arrival", reader),
        coordinate = coordinate ?: throw Util.missingProperty("coordinate", "coordinate", reader),
        leg = leg ?: throw Util.missingProperty("leg", "leg", reader),
        address = address,
        bikesharingStation = bikesharingStation,
        businessHours = businessHours,
        contentLocale = contentLocale,
        description = description,
        identifier = identifier,
        locationGroupId = locationGroupId,
        name = name,
        parking = parking,
        products = products,
        situationReferences = situationReferences,
        termsOfServiceUrl = termsOfServiceUrl,
        tspId = tspId
      )
    } else {
      // These types match the synthetic constructor that takes the usual parameters followed by an
      // int mask and a marker. List::class.java stands for both list fields because generic types
      // are erased.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Destination> = this.constructorCache ?: Destination::class.java.getDeclaredConstructor(Arrival::class.java, NormalizedWgs84Coordinate::class.java, Leg::class.java, Address::class.java, BikesharingStation::class.java, BusinessHours::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Parking::class.java, List::class.java, List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      // mask0 tells the constructor which parameters take their defaults. Bits 0 to 2 are never
      // cleared, so the three required values must still be checked for null here.
      return localConstructor.newInstance(
          arrival ?: throw Util.missingProperty("arrival", "arrival", reader),
          coordinate ?: throw Util.missingProperty("coordinate", "coordinate", reader),
          leg ?: throw Util.missingProperty("leg", "leg", reader),
          address,
          bikesharingStation,
          businessHours,
          contentLocale,
          description,
          identifier,
          locationGroupId,
          name,
          parking,
          products,
          situationReferences,
          termsOfServiceUrl,
          tspId,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null; callers wanting null output must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Destination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and null optional fields are passed as null to their
    // adapters; whether such a key then appears depends on how the writer handles nulls.
    writer.beginObject()
    writer.name("arrival")
    arrivalAdapter.toJson(writer, value_.arrival)
    writer.name("coordinate")
    coordinateAdapter.toJson(writer, value_.coordinate)
    writer.name("leg")
    legAdapter.toJson(writer, value_.leg)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("bikesharingStation")
    bikesharingStationAdapter.toJson(writer, value_.bikesharingStation)
    writer.name("businessHours")
    businessHoursAdapter.toJson(writer, value_.businessHours)
    writer.name("contentLocale")
    stringAdapter.toJson(writer, value_.contentLocale)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("locationGroupId")
    stringAdapter.toJson(writer, value_.locationGroupId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("parking")
    parkingAdapter.toJson(writer, value_.parking)
    writer.name("products")
    productsAdapter.toJson(writer, value_.products)
    writer.name("situationReferences")
    situationReferencesAdapter.toJson(writer, value_.situationReferences)
    writer.name("termsOfServiceUrl")
    stringAdapter.toJson(writer, value_.termsOfServiceUrl)
    writer.name("tspId")
    stringAdapter.toJson(writer, value_.tspId)
    writer.endObject()
  }

  /**
   * The label is built from two literals and does not depend on any adapter state.
   */
  public override fun toString(): String = AppHelpers.concatWithCapacity(0x21, "GeneratedJsonAdapter(Destination)", "toString(...)")
}

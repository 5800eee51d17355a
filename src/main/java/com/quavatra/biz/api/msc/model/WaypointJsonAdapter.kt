/*
 * Converts Waypoint objects to and from JSON with Moshi, handing each property to a nested adapter
 * that is resolved from the Moshi instance at construction. While reading, keys are matched
 * against a fixed option table and values are collected into locals. A bit mask records which
 * optional keys were present. After the object closes, the adapter either calls the primary
 * constructor directly or reflectively calls the synthetic defaults constructor with that mask, so
 * absent keys take their Kotlin default values. Writing emits all nineteen keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * All nested adapters are looked up here, so constructing this adapter fails if the given Moshi
 * instance cannot adapt any of the referenced model types.
 */
public class WaypointJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Waypoint>() {
  /**
   * The position of each name is the index selectName returns, and this order matches the Waypoint
   * constructor parameter order: bit i of the mask belongs to parameter i. Reordering or inserting
   * a name shifts every later when branch and its mask constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "arrival",
      "coordinate",
      "leg",
      "address",
      "bikesharingStation",
      "businessHours",
      "contentLocale",
      "departure",
      "description",
      "identifier",
      "locationGroupId",
      "name",
      "parking",
      "pointOfInterest",
      "products",
      "situationReferences",
      "termsOfServiceUrl",
      "tspId",
      "wait",
  )

  private val arrivalAdapter: JsonAdapter<Arrival> = moshi.adapter<Arrival>(Arrival::class.java, emptySet(), "arrival")

  private val coordinateAdapter: JsonAdapter<NormalizedWgs84Coordinate> = moshi.adapter<NormalizedWgs84Coordinate>(NormalizedWgs84Coordinate::class.java, emptySet(), "coordinate")

  private val legAdapter: JsonAdapter<Leg> = moshi.adapter<Leg>(Leg::class.java, emptySet(), "leg")

  private val addressAdapter: JsonAdapter<Address?> = moshi.adapter<Address?>(Address::class.java, emptySet(), "address")

  private val bikesharingStationAdapter: JsonAdapter<BikesharingStation?> = moshi.adapter<BikesharingStation?>(BikesharingStation::class.java, emptySet(), "bikesharingStation")

  private val businessHoursAdapter: JsonAdapter<BusinessHours?> = moshi.adapter<BusinessHours?>(BusinessHours::class.java, emptySet(), "businessHours")

  /**
   * One String adapter serves all eight String properties; the field name passed here only
   * mentions contentLocale.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "contentLocale")

  private val departureAdapter: JsonAdapter<Departure?> = moshi.adapter<Departure?>(Departure::class.java, emptySet(), "departure")

  private val parkingAdapter: JsonAdapter<Parking?> = moshi.adapter<Parking?>(Parking::class.java, emptySet(), "parking")

  /**
   * The boxed Boolean class is requested so a JSON null comes back as null instead of being
   * rejected.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "pointOfInterest")

  private val productsListAdapter: JsonAdapter<List<Product>?> = moshi.adapter<List<Product>?>(
      Types.newParameterizedType(List::class.java, Product::class.java),
      emptySet(),
      "products"
  )

  /**
   * Elements are requested as boxed Integer because list elements cannot be primitive.
   */
  private val situationReferencesListAdapter: JsonAdapter<List<Int>?> = moshi.adapter<List<Int>?>(
      Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(),
      "situationReferences"
  )

  @Volatile
  private var cachedConstructor: Constructor<Waypoint>? = null

  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(Waypoint)") }

  /**
   * Duplicate keys overwrite earlier values, so the last occurrence wins. A JSON null for arrival,
   * coordinate or leg throws as soon as it is read. A missing one throws only after the whole
   * object has been consumed.
   */
  public override fun fromJson(reader: JsonReader): Waypoint {
    // Starts with every bit set. Reading optional parameter i clears bit i, and a bit still set
    // tells the defaults constructor to use that parameter's default. Bits 0 to 2 belong to the
    // required parameters and are never cleared.
    var mask0 = -1
    var arrival: Arrival? = null
    var coordinate: NormalizedWgs84Coordinate? = null
    var leg: Leg? = null
    var address: Address? = null
    var bikesharingStation: BikesharingStation? = null
    var businessHours: BusinessHours? = null
    var contentLocale: String? = null
    var departure: Departure? = null
    var description: String? = null
    var identifier: String? = null
    var locationGroupId: String? = null
    var name: String? = null
    var parking: Parking? = null
    var pointOfInterest: Boolean? = null
    var products: List<Product>? = null
    var situationReferences: List<Int>? = null
    var termsOfServiceUrl: String? = null
    var tspId: String? = null
    var wait: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload
          // are tolerated.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          arrival = arrivalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrival", "arrival", reader)
        }
        1 -> {
          coordinate = coordinateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinate", "coordinate", reader)
        }
        2 -> {
          leg = legAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leg", "leg", reader)
        }
        3 -> {
          address = addressAdapter.fromJson(reader)
          // Bit 3 is address's constructor position. The bit is cleared even when the JSON value
          // is null, so an explicit null is passed as null and not replaced by the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          bikesharingStation = bikesharingStationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          businessHours = businessHoursAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          contentLocale = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          departure = departureAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          identifier = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          locationGroupId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          parking = parkingAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          pointOfInterest = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          products = productsListAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          situationReferences = situationReferencesListAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          termsOfServiceUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          tspId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          wait = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        else -> continue
      }
    }
    reader.endObject()
    // When every optional key was seen, bits 3 to 18 are clear and all other bits are set, which
    // is exactly 0xfff80007. Example: if only wait is absent, bit 18 stays set and mask0 is
    // 0xfffc0007. That takes the reflective branch, and wait gets its default.
    if (mask0 == 0xfff80007.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Waypoint(
          arrival = arrival ?: throw Util.missingProperty("arrival", "arrival", reader),
          coordinate = coordinate ?: throw Util.missingProperty("coordinate", "coordinate", reader),
          leg = leg ?: throw Util.missingProperty("leg", "leg", reader),
          address = address,
          bikesharingStation = bikesharingStation,
          businessHours = businessHours,
          contentLocale = contentLocale,
          departure = departure,
          description = description,
          identifier = identifier,
          locationGroupId = locationGroupId,
          name = name,
          parking = parking,
          pointOfInterest = pointOfInterest,
          products = products,
          situationReferences = situationReferences,
          termsOfServiceUrl = termsOfServiceUrl,
          tspId = tspId,
          wait = wait
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (has DefaultConstructorMarker last param)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Waypoint> = this.cachedConstructor ?: Waypoint::class.java.getDeclaredConstructor(Arrival::class.java, NormalizedWgs84Coordinate::class.java, Leg::class.java, Address::class.java, BikesharingStation::class.java, BusinessHours::class.java, String::class.java, Departure::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Parking::class.java, Boolean::class.javaObjectType, List::class.java, List::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.cachedConstructor = it
          }
      // The required values are checked before the reflective call, so a missing one is reported
      // by name as a missing property.
      val arrivalLocal = arrival ?: throw Util.missingProperty("arrival", "arrival", reader)
      val coordinateLocal = coordinate ?: throw Util.missingProperty("coordinate", "coordinate", reader)
      val legLocal = leg ?: throw Util.missingProperty("leg", "leg", reader)
      // Arguments follow the constructor parameter order, then the mask, then null for the
      // trailing DefaultConstructorMarker parameter.
      return localConstructor.newInstance(arrivalLocal, coordinateLocal, legLocal, address, bikesharingStation, businessHours, contentLocale, departure, description, identifier, locationGroupId, name, parking, pointOfInterest, products, situationReferences, termsOfServiceUrl, tspId, wait, mask0, null)
    }
  }

  /**
   * Accepts only a non-null Waypoint; a null throws, so callers must wrap this adapter with
   * nullSafe() to write a nullable Waypoint. Optional properties are still handed to their
   * adapters when null.
   */
  public override fun toJson(writer: JsonWriter, value_: Waypoint?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("departure")
    departureAdapter.toJson(writer, value_.departure)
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
    writer.name("pointOfInterest")
    booleanAdapter.toJson(writer, value_.pointOfInterest)
    writer.name("products")
    productsListAdapter.toJson(writer, value_.products)
    writer.name("situationReferences")
    situationReferencesListAdapter.toJson(writer, value_.situationReferences)
    writer.name("termsOfServiceUrl")
    stringAdapter.toJson(writer, value_.termsOfServiceUrl)
    writer.name("tspId")
    stringAdapter.toJson(writer, value_.tspId)
    writer.name("wait")
    stringAdapter.toJson(writer, value_.wait)
    writer.endObject()
  }
}

/*
 * Converts Location values to and from JSON objects with Moshi, handing each property to an
 * adapter for its type. These include list adapters built as parameterized types and a list of
 * Location itself for nested locations. Writing emits all 23 properties in key-table order.
 * Reading requires coordinate and name, treats the other 21 properties as optional and records in
 * one 32-bit mask which of them appeared. If every optional key appeared, the primary constructor
 * is called; otherwise a cached, reflectively found default-argument constructor receives the mask
 * so each absent property takes its declared default.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class LocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Location>() {
  /**
   * Key order sets selectName's return value and the matching when branch. For every key from
   * address (2) to vehicle (22) the index is also the mask bit cleared when that key is read, so
   * inserting a key here shifts both the branches and the mask constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "coordinate",
    "name",
    "address",
    "bikesharingStation",
    "businessHours",
    "contentLocale",
    "copyrights",
    "description",
    "eChargingStations",
    "identifier",
    "images",
    "locationGroupId",
    "locations",
    "parking",
    "paymentOptions",
    "priceInfo",
    "products",
    "shortDescription",
    "situations",
    "stop",
    "termsOfServiceUrl",
    "tspId",
    "vehicle",
  )
  /**
   * Coordinate is required, so fromJson turns a null result from this delegate into
   * unexpectedNull.
   */
  private val coordinateAdapter: JsonAdapter<NormalizedWgs84Coordinate> =
    moshi.adapter(
      NormalizedWgs84Coordinate::class.java,
      emptySet(),
      "coordinate",
    )
  /**
   * Used only for name, the one required String; every other String property goes through
   * nullableStringAdapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "name",
  )
  private val addressAdapter: JsonAdapter<Address?> = moshi.adapter(
    Address::class.java,
    emptySet(),
    "address",
  )
  private val bikesharingStationAdapter: JsonAdapter<BikesharingStation?> =
    moshi.adapter(
      BikesharingStation::class.java,
      emptySet(),
      "bikesharingStation",
    )
  private val businessHoursAdapter: JsonAdapter<BusinessHours?> =
    moshi.adapter(
      BusinessHours::class.java,
      emptySet(),
      "businessHours",
    )
  /**
   * Shared by the nine optional String properties, contentLocale through tspId, for both reading
   * and writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "contentLocale",
    )

  /**
   * List adapters are requested with Types.newParameterizedType so Moshi knows the element type,
   * which the plain List class would not carry.
   */
  private val eChargingStationsAdapter: JsonAdapter<List<EChargingStation>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, EChargingStation::class.java),
      emptySet(),
      "eChargingStations",
    )
  private val imagesAdapter: JsonAdapter<List<Image>?> =
    moshi.adapter<List<Image>?>(
      Types.newParameterizedType(List::class.java, Image::class.java),
      emptySet(),
      "images",
    )
  /**
   * Elements are themselves Location objects, so reading one goes back through a Location adapter,
   * and each nested entry must carry its own coordinate and name.
   */
  private val locationsAdapter: JsonAdapter<List<Location>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, Location::class.java),
      emptySet(),
      "locations",
    )
  private val parkingAdapter: JsonAdapter<Parking?> =
    moshi.adapter(
      Parking::class.java,
      emptySet(),
      "parking",
    )
  private val paymentOptionsAdapter: JsonAdapter<List<PaymentOption>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, PaymentOption::class.java),
      emptySet(),
      "paymentOptions",
    )
  private val productsAdapter: JsonAdapter<List<Product>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, Product::class.java),
      emptySet(),
      "products",
    )
  private val situationsAdapter: JsonAdapter<List<Situation>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, Situation::class.java),
      emptySet(),
      "situations",
    )
  private val stopAdapter: JsonAdapter<LocationStop?> = moshi.adapter(
    LocationStop::class.java,
    emptySet(),
    "stop",
  )
  private val vehicleAdapter: JsonAdapter<LocationVehicle?> = moshi.adapter(
    LocationVehicle::class.java,
    emptySet(),
    "vehicle",
  )

  /**
   * Caches the reflective default-argument constructor; a race on first use can only repeat the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Location>? = null

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Location").append(')')
  }

  /**
   * A null value throws instead of being written. Otherwise every name is written in key-table
   * order, and the handling of null property values is left to the writer and the delegates.
   */
  override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coordinate")
    coordinateAdapter.toJson(writer, value_.coordinate)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("bikesharingStation")
    bikesharingStationAdapter.toJson(writer, value_.bikesharingStation)
    writer.name("businessHours")
    businessHoursAdapter.toJson(writer, value_.businessHours)
    writer.name("contentLocale")
    nullableStringAdapter.toJson(writer, value_.contentLocale)
    writer.name("copyrights")
    nullableStringAdapter.toJson(writer, value_.copyrights)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("eChargingStations")
    eChargingStationsAdapter.toJson(writer, value_.eChargingStations)
    writer.name("identifier")
    nullableStringAdapter.toJson(writer, value_.identifier)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("locationGroupId")
    nullableStringAdapter.toJson(writer, value_.locationGroupId)
    writer.name("locations")
    // Nested locations are written through the list adapter, so each element is serialized as a
    // full Location and the output depth follows the data.
    locationsAdapter.toJson(writer, value_.locations)
    writer.name("parking")
    parkingAdapter.toJson(writer, value_.parking)
    writer.name("paymentOptions")
    paymentOptionsAdapter.toJson(writer, value_.paymentOptions)
    writer.name("priceInfo")
    nullableStringAdapter.toJson(writer, value_.priceInfo)
    writer.name("products")
    productsAdapter.toJson(writer, value_.products)
    writer.name("shortDescription")
    nullableStringAdapter.toJson(writer, value_.shortDescription)
    writer.name("situations")
    situationsAdapter.toJson(writer, value_.situations)
    writer.name("stop")
    stopAdapter.toJson(writer, value_.stop)
    writer.name("termsOfServiceUrl")
    nullableStringAdapter.toJson(writer, value_.termsOfServiceUrl)
    writer.name("tspId")
    nullableStringAdapter.toJson(writer, value_.tspId)
    writer.name("vehicle")
    vehicleAdapter.toJson(writer, value_.vehicle)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Location {
    // All bits start set, and reading optional key n clears bit n. After the loop, a set bit among
    // bits 2 to 22 marks a property missing from the JSON; bits 0, 1 and 23 to 31 are never
    // touched.
    var localMask0 = -1
    reader.beginObject()
    var coordinate: NormalizedWgs84Coordinate? = null
    var name: String? = null
    var address: Address? = null
    var bikesharingStation: BikesharingStation? = null
    var businessHours: BusinessHours? = null
    var contentLocale: String? = null
    var copyrights: String? = null
    var description: String? = null
    var eChargingStations: List<EChargingStation>? = null
    var identifier: String? = null
    var images: List<Image>? = null
    var locationGroupId: String? = null
    var locations: List<Location>? = null
    var parking: Parking? = null
    var paymentOptions: List<PaymentOption>? = null
    var priceInfo: String? = null
    var products: List<Product>? = null
    var shortDescription: String? = null
    var situations: List<Situation>? = null
    var stop: LocationStop? = null
    var termsOfServiceUrl: String? = null
    var tspId: String? = null
    var vehicle: LocationVehicle? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys are skipped with their entire value so the reader stays aligned on
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required key fails at once, whereas an absent key fails only after
          // the loop; a repeated key overwrites the earlier value.
          coordinate = coordinateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "coordinate",
            "coordinate",
            reader,
          )
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          address = addressAdapter.fromJson(reader)
          // The bit is cleared whether or not the value is null, so "address": null passes null to
          // the constructor instead of the declared default.
          localMask0 = localMask0 and 0xfffffffb.toInt()
        }
        3 -> {
          bikesharingStation = bikesharingStationAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xfffffff7.toInt()
        }
        4 -> {
          businessHours = businessHoursAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffffffef.toInt()
        }
        5 -> {
          contentLocale = nullableStringAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffffffdf.toInt()
        }
        6 -> {
          copyrights = nullableStringAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffffffbf.toInt()
        }
        7 -> {
          description = nullableStringAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffffff7f.toInt()
        }
        8 -> {
          eChargingStations = eChargingStationsAdapter.fromJson(reader)
          // 0xfffffeff is all ones except bit 8, matching the eChargingStations index; every
          // branch below follows the same index-to-bit rule.
          localMask0 = localMask0 and 0xfffffeff.toInt()
        }
        9 -> {
          identifier = nullableStringAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xfffffdff.toInt()
        }
        10 -> {
          images = imagesAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xfffffbff.toInt()
        }
        11 -> {
          locationGroupId = nullableStringAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          locations = locationsAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffffefff.toInt()
        }
        13 -> {
          parking = parkingAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffffdfff.toInt()
        }
        14 -> {
          paymentOptions = paymentOptionsAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffffbfff.toInt()
        }
        15 -> {
          priceInfo = nullableStringAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffff7fff.toInt()
        }
        16 -> {
          products = productsAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xfffeffff.toInt()
        }
        17 -> {
          shortDescription = nullableStringAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xfffdffff.toInt()
        }
        18 -> {
          situations = situationsAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xfffbffff.toInt()
        }
        19 -> {
          stop = stopAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          termsOfServiceUrl = nullableStringAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffefffff.toInt()
        }
        21 -> {
          tspId = nullableStringAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffdfffff.toInt()
        }
        22 -> {
          vehicle = vehicleAdapter.fromJson(reader)
          // Bit 22 is the highest one used, so all 23 properties fit in a single Int mask.
          localMask0 = localMask0 and 0xffbfffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xff800003 is -1 with bits 2 to 22 cleared, which is reached only when all 21 optional keys
    // appeared. For example, JSON holding just coordinate, name and tspId ends at 0xffdfffff, with
    // only bit 21 cleared. The reflective branch then runs, and every optional property except
    // tspId gets its default.
    return if (localMask0 == 0xff800003.toInt()) {
      Location(
        coordinate = coordinate ?: throw Util.missingProperty(
          "coordinate",
          "coordinate",
          reader,
        ),
        name = name ?: throw Util.missingProperty(
          "name",
          "name",
          reader,
        ),
        address = address,
        bikesharingStation = bikesharingStation,
        businessHours = businessHours,
        contentLocale = contentLocale,
        copyrights = copyrights,
        description = description,
        eChargingStations = eChargingStations,
        identifier = identifier,
        images = images,
        locationGroupId = locationGroupId,
        locations = locations,
        parking = parking,
        paymentOptions = paymentOptions,
        priceInfo = priceInfo,
        products = products,
        shortDescription = shortDescription,
        situations = situations,
        stop = stop,
        termsOfServiceUrl = termsOfServiceUrl,
        tspId = tspId,
        vehicle = vehicle,
      )
    } else {
      // The parameters are the 23 property types, with raw List for each list because generics are
      // erased, then the Int mask and the marker class that Kotlin appends to default-argument
      // constructors.
      val localConstructorRef = constructorRef ?: Location::class.java.getDeclaredConstructor(
        NormalizedWgs84Coordinate::class.java,
        String::class.java,
        Address::class.java,
        BikesharingStation::class.java,
        BusinessHours::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        List::class.java,
        String::class.java,
        List::class.java,
        String::class.java,
        List::class.java,
        Parking::class.java,
        List::class.java,
        String::class.java,
        List::class.java,
        String::class.java,
        List::class.java,
        LocationStop::class.java,
        String::class.java,
        String::class.java,
        LocationVehicle::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { constructorRef = it }
      // Required values still throw missingProperty if their key never appeared. localMask0 fills
      // the mask slot and null fills the marker slot.
      localConstructorRef.newInstance(
        coordinate ?: throw Util.missingProperty(
          "coordinate",
          "coordinate",
          reader,
        ),
        name ?: throw Util.missingProperty("name", "name", reader),
        address,
        bikesharingStation,
        businessHours,
        contentLocale,
        copyrights,
        description,
        eChargingStations,
        identifier,
        images,
        locationGroupId,
        locations,
        parking,
        paymentOptions,
        priceInfo,
        products,
        shortDescription,
        situations,
        stop,
        termsOfServiceUrl,
        tspId,
        vehicle,
        localMask0,
        null,
      )
    }
  }
}

/*
 * Converts between JSON objects and PriveRex instances for Moshi. fromJson reads the object's keys
 * in whatever order they arrive and matches each one by its index in the options table. It hands
 * each value to a nested adapter held in a field and records in a bit mask which optional keys
 * were seen. Once the object closes, it builds PriveRex with the primary constructor if every
 * optional key appeared, and otherwise with a defaults constructor that is found by reflection and
 * cached. toJson writes each property under its key, in the same order as the options table. The
 * nested adapters are looked up once, when the adapter is built, and several of them serve more
 * than one property.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes PriveRex. productType is required and every other
 * property is optional. When any optional key is missing from the JSON, the adapter builds the
 * object through Kotlin's defaults constructor so that constructor defaults still apply.
 */
class PriveRexJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriveRex>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson rely on it. Inserting or reordering a name means renumbering those branches and their
   * mask bits. A name that is not in this list yields -1.
   */
  private val options =
    JsonReader.Options.
      of(
        "productType", "access", "availableOperations", "calories", "carbonEmissions",
        "contentLocale", "description", "destination", "identifier", "images",
        "imageFileReferences", "itemDetails", "effectiveCostsDetails", "name",
        "origin", "parkingDetails", "paymentType", "price", "tripAvailable",
        "returnLocationsAvailable", "rideDetails", "rideSharingDetails", "roomDetails", "terms",
        "termsAndConditions", "termsOfServiceUrl", "ticketDetails", "vehicleDetails", "vehicleOnDemandDetails"
      )

  /**
   * The type is non-null, so fromJson turns a JSON null for productType into an error instead of
   * storing it.
   */
  private val productTypeAdapter: JsonAdapter<ProductType> =
    moshi.adapter(ProductType::class.java, emptySet(), "productType")

  private val accessAdapter: JsonAdapter<PriveRexAccess?> =
    moshi.adapter(PriveRexAccess::class.java, emptySet(), "access")

  private val availableOperationsAdapter: JsonAdapter<PriveRexAvailableOperations?> =
    moshi.adapter(
      PriveRexAvailableOperations::class.java,
      emptySet(),
      "availableOperations"
    )

  /**
   * Shared by calories and carbonEmissions. javaObjectType asks for the boxed Integer adapter, so
   * a JSON null can come back as null.
   */
  private val integerAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "calories")

  /**
   * Shared by every String property: contentLocale, description, identifier, name, terms and
   * termsOfServiceUrl.
   */
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "contentLocale")

  /**
   * Used for both destination and origin.
   */
  private val locationProductAdapter: JsonAdapter<LocationProduct?> =
    moshi.adapter(LocationProduct::class.java, emptySet(), "destination")

  /**
   * Types.newParameterizedType keeps the element type, so list entries are read as Image rather
   * than as untyped maps.
   */
  private val imagesAdapter: JsonAdapter<List<Image>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, Image::class.java),
      emptySet(),
      "images"
    )

  private val imageFileReferencesAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(),
      "imageFileReferences"
    )

  private val itemDetailsAdapter: JsonAdapter<PriveRexItemDetails?> =
    moshi.adapter(PriveRexItemDetails::class.java, emptySet(), "itemDetails")

  private val effectiveCostsDetailsAdapter: JsonAdapter<EffectiveCostsDetails?> =
    moshi.adapter(EffectiveCostsDetails::class.java, emptySet(), "effectiveCostsDetails")

  private val parkingDetailsAdapter: JsonAdapter<PriveRexParkingDetails?> =
    moshi.adapter(PriveRexParkingDetails::class.java, emptySet(), "parkingDetails")

  private val paymentTypeAdapter: JsonAdapter<PriveRexPaymentType?> =
    moshi.adapter(PriveRexPaymentType::class.java, emptySet(), "paymentType")

  private val priceAdapter: JsonAdapter<Price?> =
    moshi.adapter(Price::class.java, emptySet(), "price")

  /**
   * Boxed Boolean adapter, shared by tripAvailable and returnLocationsAvailable.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "tripAvailable")

  private val rideDetailsAdapter: JsonAdapter<PriveRexRideDetails?> =
    moshi.adapter(PriveRexRideDetails::class.java, emptySet(), "rideDetails")

  private val rideSharingDetailsAdapter: JsonAdapter<PriveRexRideSharingDetails?> =
    moshi.adapter(
      PriveRexRideSharingDetails::class.java,
      emptySet(),
      "rideSharingDetails"
    )

  private val roomDetailsAdapter: JsonAdapter<PriveRexRoomDetails?> =
    moshi.adapter(PriveRexRoomDetails::class.java, emptySet(), "roomDetails")

  private val termsAndConditionsAdapter: JsonAdapter<List<TermsAndConditionsEntry>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, TermsAndConditionsEntry::class.java),
      emptySet(),
      "termsAndConditions"
    )

  private val ticketDetailsAdapter: JsonAdapter<PriveRexTicketDetails?> =
    moshi.adapter(PriveRexTicketDetails::class.java, emptySet(), "ticketDetails")

  private val vehicleDetailsAdapter: JsonAdapter<PriveRexVehicleDetails?> =
    moshi.adapter(PriveRexVehicleDetails::class.java, emptySet(), "vehicleDetails")

  private val vehicleOnDemandDetailsAdapter:
    JsonAdapter<PriveRexVehicleOnDemandDetails?> =
      moshi.adapter(
        PriveRexVehicleOnDemandDetails::class.java,
        emptySet(),
        "vehicleOnDemandDetails"
      )

  @Volatile
  private var cachedConstructor: Constructor<PriveRex>? = null

  override fun fromJson(
    reader: JsonReader,
  ): PriveRex {
    // Starts with all 32 bits set. Each optional key found clears the bit equal to its options
    // index; access is index 1, so it clears bit 1 (value 2). productType at index 0 and bits 29
    // to 31 are never cleared. A set bit among 1 to 28 therefore means that key was absent.
    var mask0 = -1
    // Every local starts as null, so a missing key and a key holding JSON null look the same in
    // these variables. Only the mask tells them apart.
    var productType: ProductType? = null
    var access: PriveRexAccess? = null
    var availableOperations: PriveRexAvailableOperations? = null
    var calories: Int? = null
    var carbonEmissions: Int? = null
    var contentLocale: String? = null
    var description: String? = null
    var destination: LocationProduct? = null
    var identifier: String? = null
    var images: List<Image>? = null
    var imageFileReferences: List<String>? = null
    var itemDetails: PriveRexItemDetails? = null
    var effectiveCostsDetails: EffectiveCostsDetails? = null
    var name: String? = null
    var origin: LocationProduct? = null
    var parkingDetails: PriveRexParkingDetails? = null
    var paymentType: PriveRexPaymentType? = null
    var price: Price? = null
    var tripAvailable: Boolean? = null
    var returnLocationsAvailable: Boolean? = null
    var rideDetails: PriveRexRideDetails? = null
    var rideSharingDetails: PriveRexRideSharingDetails? = null
    var roomDetails: PriveRexRoomDetails? = null
    var terms: String? = null
    var termsAndConditions: List<TermsAndConditionsEntry>? = null
    var termsOfServiceUrl: String? = null
    var ticketDetails: PriveRexTicketDetails? = null
    var vehicleDetails: PriveRexVehicleDetails? = null
    var vehicleOnDemandDetails: PriveRexVehicleOnDemandDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 clears no mask bit, because productType is passed on both paths and has no
        // default. An explicit JSON null is rejected here at once, while a missing key is only
        // caught after endObject.
        0 -> {
          productType =
            productTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("productType", "productType", reader)
        }

        1 -> {
          // A JSON null still clears the bit, so the explicit null is passed to PriveRex rather
          // than the constructor default.
          access = accessAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          availableOperations = availableOperationsAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          // If a key is repeated, the later value overwrites the earlier one, and clearing the
          // same bit again changes nothing.
          calories = integerAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          carbonEmissions = integerAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }

        5 -> {
          contentLocale = stringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }

        6 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }

        7 -> {
          destination = locationProductAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }

        8 -> {
          identifier = stringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }

        9 -> {
          images = imagesAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }

        10 -> {
          imageFileReferences = imageFileReferencesAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }

        11 -> {
          itemDetails = itemDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }

        12 -> {
          effectiveCostsDetails = effectiveCostsDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }

        13 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }

        14 -> {
          origin = locationProductAdapter.fromJson(reader)
          mask0 = mask0 and 16384.inv()
        }

        15 -> {
          parkingDetails = parkingDetailsAdapter.fromJson(reader)
          // The mask value doubles with each index. Index 15 gives 32768 (2^15), and index 28, the
          // last, gives 268435456.
          mask0 = mask0 and (32768).inv()
        }

        16 -> {
          paymentType = paymentTypeAdapter.fromJson(reader)
          mask0 = mask0 and (65536).inv()
        }

        17 -> {
          price = priceAdapter.fromJson(reader)
          mask0 = mask0 and (131072).inv()
        }

        18 -> {
          tripAvailable = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (262144).inv()
        }

        19 -> {
          returnLocationsAvailable = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (524288).inv()
        }

        20 -> {
          rideDetails = rideDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (1048576).inv()
        }

        21 -> {
          rideSharingDetails = rideSharingDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (2097152).inv()
        }

        22 -> {
          roomDetails = roomDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (4194304).inv()
        }

        23 -> {
          terms = stringAdapter.fromJson(reader)
          mask0 = mask0 and (8388608).inv()
        }

        24 -> {
          termsAndConditions = termsAndConditionsAdapter.fromJson(reader)
          mask0 = mask0 and (16777216).inv()
        }

        25 -> {
          termsOfServiceUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (33554432).inv()
        }

        26 -> {
          ticketDetails = ticketDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (67108864).inv()
        }

        27 -> {
          vehicleDetails = vehicleDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (134217728).inv()
        }

        28 -> {
          vehicleOnDemandDetails = vehicleOnDemandDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (268435456).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // The required-property check waits until the whole object has been read, so productType may
    // appear anywhere among the keys.
    reader.endObject()
    // -536870911 is 0xE0000001: bits 1 to 28 are cleared and bits 0 and 29 to 31 are still set,
    // which happens only when all 28 optional keys appeared. For example, JSON with just
    // productType and calories leaves mask0 at -1 with only bit 3 cleared, which is -9, so control
    // goes to the else branch.
    if (mask0 == (-536870911)) {
      // The primary constructor receives every value exactly as read, nulls included, so no
      // default is involved.
      return PriveRex(
        productType ?: throw Util.missingProperty("productType", "productType", reader),
        access,
        availableOperations,
        calories,
        carbonEmissions,
        contentLocale,
        description,
        destination,
        identifier,
        images,
        imageFileReferences,
        itemDetails,
        effectiveCostsDetails,
        name,
        origin,
        parkingDetails,
        paymentType,
        price,
        tripAvailable,
        returnLocationsAvailable,
        rideDetails,
        rideSharingDetails,
        roomDetails,
        terms,
        termsAndConditions,
        termsOfServiceUrl,
        ticketDetails,
        vehicleDetails,
        vehicleOnDemandDetails
      )
    } else {
      // At least one optional key was absent, so Kotlin's synthetic constructor has to supply the
      // declared defaults for those parameters.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.cachedConstructor
      if (localConstructor == null) {
        // The types must match PriveRex's parameter order exactly, followed by the Int mask
        // and the marker that select Kotlin's synthetic defaults constructor. The List parameters
        // appear as raw List because of type erasure.
        localConstructor =
          PriveRex::class.java.getDeclaredConstructor(
            ProductType::class.java,
            PriveRexAccess::class.java,
            PriveRexAvailableOperations::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            LocationProduct::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            PriveRexItemDetails::class.java,
            EffectiveCostsDetails::class.java,
            String::class.java,
            LocationProduct::class.java,
            PriveRexParkingDetails::class.java,
            PriveRexPaymentType::class.java,
            Price::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            PriveRexRideDetails::class.java,
            PriveRexRideSharingDetails::class.java,
            PriveRexRoomDetails::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            PriveRexTicketDetails::class.java,
            PriveRexVehicleDetails::class.java,
            PriveRexVehicleOnDemandDetails::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          )
        // The constructor is stored only after a successful lookup. If getDeclaredConstructor
        // throws, the next call tries again.
        this.cachedConstructor = localConstructor
      }
      // mask0 is passed as the defaults mask: the synthetic constructor uses the default for each
      // parameter whose bit is set and the given argument otherwise. The trailing null fills the
      // marker parameter. The argument order must match the type list above.
      return localConstructor.newInstance(
        productType ?: throw Util.missingProperty("productType", "productType", reader),
        access,
        availableOperations,
        calories,
        carbonEmissions,
        contentLocale,
        description,
        destination,
        identifier,
        images,
        imageFileReferences,
        itemDetails,
        effectiveCostsDetails,
        name,
        origin,
        parkingDetails,
        paymentType,
        price,
        tripAvailable,
        returnLocationsAvailable,
        rideDetails,
        rideSharingDetails,
        roomDetails,
        terms,
        termsAndConditions,
        termsOfServiceUrl,
        ticketDetails,
        vehicleDetails,
        vehicleOnDemandDetails,
        mask0,
        null
      )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value_: PriveRex?,
  ) {
    // A null argument is rejected outright. Writing a null PriveRex requires wrapping this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is handed to its adapter, null ones included, in the same order as the
    // options table. productType is written through its adapter like the others.
    writer.beginObject()
    writer.name("productType")
    productTypeAdapter.toJson(writer, value_.productType)
    writer.name("access")
    accessAdapter.toJson(writer, value_.access)
    writer.name("availableOperations")
    availableOperationsAdapter.toJson(writer, value_.availableOperations)
    writer.name("calories")
    integerAdapter.toJson(writer, value_.calories)
    writer.name("carbonEmissions")
    integerAdapter.toJson(writer, value_.carbonEmissions)
    writer.name("contentLocale")
    stringAdapter.toJson(writer, value_.contentLocale)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("destination")
    locationProductAdapter.toJson(writer, value_.destination)
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("imageFileReferences")
    imageFileReferencesAdapter.toJson(writer, value_.imageFileReferences)
    writer.name("itemDetails")
    itemDetailsAdapter.toJson(writer, value_.itemDetails)
    writer.name("effectiveCostsDetails")
    effectiveCostsDetailsAdapter.toJson(writer, value_.effectiveCostsDetails)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("origin")
    locationProductAdapter.toJson(writer, value_.origin)
    writer.name("parkingDetails")
    parkingDetailsAdapter.toJson(writer, value_.parkingDetails)
    writer.name("paymentType")
    paymentTypeAdapter.toJson(writer, value_.paymentType)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("tripAvailable")
    booleanAdapter.toJson(writer, value_.tripAvailable)
    writer.name("returnLocationsAvailable")
    booleanAdapter.toJson(writer, value_.returnLocationsAvailable)
    writer.name("rideDetails")
    rideDetailsAdapter.toJson(writer, value_.rideDetails)
    writer.name("rideSharingDetails")
    rideSharingDetailsAdapter.toJson(writer, value_.rideSharingDetails)
    writer.name("roomDetails")
    roomDetailsAdapter.toJson(writer, value_.roomDetails)
    writer.name("terms")
    stringAdapter.toJson(writer, value_.terms)
    writer.name("termsAndConditions")
    termsAndConditionsAdapter.toJson(writer, value_.termsAndConditions)
    writer.name("termsOfServiceUrl")
    stringAdapter.toJson(writer, value_.termsOfServiceUrl)
    writer.name("ticketDetails")
    ticketDetailsAdapter.toJson(writer, value_.ticketDetails)
    writer.name("vehicleDetails")
    vehicleDetailsAdapter.toJson(writer, value_.vehicleDetails)
    writer.name("vehicleOnDemandDetails")
    vehicleOnDemandDetailsAdapter.toJson(writer, value_.vehicleOnDemandDetails)
    writer.endObject()
  }

  /**
   * A fixed label for debugging output. It names the target type and reveals nothing about the
   * adapter's state.
   */
  override fun toString(): String =
    "GeneratedJsonAdapter(PriveRex)".
      toString()
}

/*
 * Converts Product to and from JSON with Moshi, handing each of its 27 fields to a per-type
 * adapter built from the Moshi instance at construction, with several fields sharing one adapter.
 * Writing emits every key in the same order as the options table. Reading requires productType and
 * tspId: it fails at once on a JSON null and, after the object closes, on an absent key. The other
 * 25 keys are optional and tracked in a bit mask. The mask then picks either the plain
 * constructor, when all optional keys were seen, or the cached reflective constructor, which fills
 * in defaults for the rest.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    @Volatile
    private var cachedConstructor: Constructor<Product>? = null

    override fun toJson(writer: JsonWriter, value: Product?) {
        writer.run {
            // A null Product is refused; wrap this adapter with nullSafe() to emit JSON null
            // instead.
            if (value == null) throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
            // Each call writes all 27 keys, whether or not their values are null; how a null is
            // emitted is left to the field adapters and the writer.
            beginObject()
            name("productType")
            productTypeAdapter.toJson(writer, value.productType)
            name("tspId")
            tspIdAdapter.toJson(writer, value.tspId)
            name("bookingDeepLink")
            // ProductBookingDeepLinkAdapter here is the private adapter property declared below,
            // not a class.
            ProductBookingDeepLinkAdapter.toJson(writer, value.bookingDeepLink)
            name("contentLocale")
            // stringAdapter is shared by all seven optional text fields, while tspId has its own
            // adapter typed as non-null.
            stringAdapter.toJson(writer, value.contentLocale)
            name("description")
            stringAdapter.toJson(writer, value.description)
            name("destination")
            locationProductAdapter.toJson(writer, value.destination)
            name("identifier")
            stringAdapter.toJson(writer, value.identifier)
            name("images")
            imagesAdapter.toJson(writer, value.images)
            name("itemDetails")
            productItemDetailsAdapter.toJson(writer, value.itemDetails)
            name("name")
            stringAdapter.toJson(writer, value.name)
            name("offerRequired")
            booleanAdapter.toJson(writer, value.offerRequired)
            name("origin")
            locationProductAdapter.toJson(writer, value.origin)
            name("parkingDetails")
            productParkingDetailsAdapter.toJson(writer, value.parkingDetails)
            name("price")
            priceAdapter.toJson(writer, value.price)
            name("productReference")
            stringAdapter.toJson(writer, value.productReference)
            name("recurringBilling")
            productRecurringBillingAdapter.toJson(writer, value.recurringBilling)
            name("reference")
            intAdapter.toJson(writer, value.reference)
            name("rideDetails")
            productRideDetailsAdapter.toJson(writer, value.rideDetails)
            name("rideSharingDetails")
            productRideSharingDetailsAdapter.toJson(writer, value.rideSharingDetails)
            name("roomDetails")
            productRoomDetailsAdapter.toJson(writer, value.roomDetails)
            name("selection")
            productSelectionAdapter.toJson(writer, value.selection)
            name("terms")
            stringAdapter.toJson(writer, value.terms)
            name("termsAndConditions")
            termsAndConditionsAdapter.toJson(writer, value.termsAndConditions)
            name("termsOfServiceUrl")
            stringAdapter.toJson(writer, value.termsOfServiceUrl)
            name("ticketDetails")
            productTicketDetailsAdapter.toJson(writer, value.ticketDetails)
            name("vehicleDetails")
            productVehicleDetailsAdapter.toJson(writer, value.vehicleDetails)
            name("vehicleOnDemandDetails")
            productVehicleOnDemandDetailsAdapter.toJson(writer, value.vehicleOnDemandDetails)
            endObject()
        }
    }

    /**
     * Reads one JSON object and returns a Product; it never returns null itself and throws instead
     * when a required key is missing or null.
     */
    override fun fromJson(reader: JsonReader): Product? {
        reader.beginObject()
        // Bits still set in the mask tell the synthetic constructor to use default values.
        var mask = -0x1
        // Every field starts as null. After the loop, null means either absent or explicitly null,
        // and only the mask tells the two apart for the optional fields.
        var bookingDeepLink: ProductBookingDeepLink? = null
        var contentLocale: String? = null
        var description: String? = null
        var destination: LocationProduct? = null
        var identifier: String? = null
        var images: List<Image>? = null
        var itemDetails: ProductItemDetails? = null
        var name: String? = null
        var offerRequired: Boolean? = null
        var origin: LocationProduct? = null
        var parkingDetails: ProductParkingDetails? = null
        var price: Price? = null
        var productReference: String? = null
        var recurringBilling: ProductRecurringBilling? = null
        var reference: Int? = null
        var rideDetails: ProductRideDetails? = null
        var rideSharingDetails: ProductRideSharingDetails? = null
        var roomDetails: ProductRoomDetails? = null
        var selection: ProductSelection? = null
        var terms: String? = null
        var termsAndConditions: List<TermsAndConditionsEntry>? = null
        var termsOfServiceUrl: String? = null
        var ticketDetails: ProductTicketDetails? = null
        var vehicleDetails: ProductVehicleDetails? = null
        var vehicleOnDemandDetails: ProductVehicleOnDemandDetails? = null
        // productType and tspId have no mask bits; their absence shows only as a value still null
        // after the loop, which is reported once the object is closed.
        var productType: ProductType? = null
        var tspId: String? = null
        while (reader.hasNext()) {
            // Indices follow the options table: 0 and 1 are the required keys, 2 through 26 are
            // the optional ones, and any other key yields -1.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    // A present key with a JSON null value fails here, before the rest of the
                    // object is read; Util.unexpectedNull builds the exception, which this line
                    // throws.
                    if (productType == null) throw Util.unexpectedNull("productType", "productType", reader)
                }

                1 -> {
                    tspId = tspIdAdapter.fromJson(reader)
                    if (tspId == null) throw Util.unexpectedNull("tspId", "tspId", reader)
                }

                2 -> {
                    bookingDeepLink = ProductBookingDeepLinkAdapter.fromJson(reader)
                    // Optional index i clears bit 1 shl i, so bookingDeepLink at index 2 clears
                    // 0x4 and vehicleOnDemandDetails at index 26 clears 0x4000000; bits 0x1 and
                    // 0x2 are never cleared.
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    contentLocale = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    destination = locationProductAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    identifier = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    images = imagesAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    itemDetails = productItemDetailsAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    offerRequired = booleanAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    origin = locationProductAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    parkingDetails = productParkingDetailsAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    price = priceAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    productReference = stringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    recurringBilling = productRecurringBillingAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    // reference is typed Int? and read through a boxed-Int adapter, and the
                    // reflective lookup below matches this with Int::class.javaObjectType rather
                    // than the primitive int.
                    reference = intAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }

                17 -> {
                    rideDetails = productRideDetailsAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }

                18 -> {
                    rideSharingDetails = productRideSharingDetailsAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }

                19 -> {
                    roomDetails = productRoomDetailsAdapter.fromJson(reader)
                    mask = mask and 0x80000.inv()
                }

                20 -> {
                    selection = productSelectionAdapter.fromJson(reader)
                    mask = mask and 0x100000.inv()
                }

                21 -> {
                    terms = stringAdapter.fromJson(reader)
                    mask = mask and 0x200000.inv()
                }

                22 -> {
                    termsAndConditions = termsAndConditionsAdapter.fromJson(reader)
                    mask = mask and 0x400000.inv()
                }

                23 -> {
                    termsOfServiceUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x800000.inv()
                }

                24 -> {
                    ticketDetails = productTicketDetailsAdapter.fromJson(reader)
                    mask = mask and 0x1000000.inv()
                }

                25 -> {
                    vehicleDetails = productVehicleDetailsAdapter.fromJson(reader)
                    mask = mask and 0x2000000.inv()
                }

                26 -> {
                    vehicleOnDemandDetails = productVehicleOnDemandDetailsAdapter.fromJson(reader)
                    mask = mask and 0x4000000.inv()
                }
            }
        }
        // endObject() runs before the required-field checks, so a missing productType or tspId is
        // reported only after the whole object has been consumed.
        reader.endObject()
        // 0xf8000003 is the mask with bits 2 through 26 cleared, meaning all 25 optional keys were
        // seen, plus bits 0 and 1, which are never touched. A body with only productType, tspId
        // and name gives 0xFFFFFDFF, which differs, so the reflective path runs and the other 24
        // optional fields get their defaults.
        if (mask == 0xf8000003.toInt()) {
            return Product(
                productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
                tspId = tspId ?: throw Util.missingProperty("tspId", "tspId", reader),
                bookingDeepLink = bookingDeepLink,
                contentLocale = contentLocale,
                description = description,
                destination = destination,
                identifier = identifier,
                images = images,
                itemDetails = itemDetails,
                name = name,
                offerRequired = offerRequired,
                origin = origin,
                parkingDetails = parkingDetails,
                price = price,
                productReference = productReference,
                recurringBilling = recurringBilling,
                reference = reference,
                rideDetails = rideDetails,
                rideSharingDetails = rideSharingDetails,
                roomDetails = roomDetails,
                selection = selection,
                terms = terms,
                termsAndConditions = termsAndConditions,
                termsOfServiceUrl = termsOfServiceUrl,
                ticketDetails = ticketDetails,
                vehicleDetails = vehicleDetails,
                vehicleOnDemandDetails = vehicleOnDemandDetails,
            )
        }
        // The parameter types must list Product's 27 constructor parameters in declaration order,
        // using boxed classes for the nullable Boolean and Int, followed by the primitive int mask
        // and the marker type; any mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val localConstructor = cachedConstructor ?: Product::class.java.getDeclaredConstructor(
            ProductType::class.java,
            String::class.java,
            ProductBookingDeepLink::class.java,
            String::class.java,
            String::class.java,
            LocationProduct::class.java,
            String::class.java,
            List::class.java,
            ProductItemDetails::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            LocationProduct::class.java,
            ProductParkingDetails::class.java,
            Price::class.java,
            String::class.java,
            ProductRecurringBilling::class.java,
            Int::class.javaObjectType,
            ProductRideDetails::class.java,
            ProductRideSharingDetails::class.java,
            ProductRoomDetails::class.java,
            ProductSelection::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            ProductTicketDetails::class.java,
            ProductVehicleDetails::class.java,
            ProductVehicleOnDemandDetails::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { cachedConstructor = it }
        // The argument order mirrors the lookup above, and the final null fills the marker slot;
        // exceptions thrown inside Product's constructor arrive wrapped in
        // InvocationTargetException.
        return localConstructor.newInstance(
            productType ?: throw Util.missingProperty("productType", "productType", reader),
            tspId ?: throw Util.missingProperty("tspId", "tspId", reader),
            bookingDeepLink,
            contentLocale,
            description,
            destination,
            identifier,
            images,
            itemDetails,
            name,
            offerRequired,
            origin,
            parkingDetails,
            price,
            productReference,
            recurringBilling,
            reference,
            rideDetails,
            rideSharingDetails,
            roomDetails,
            selection,
            terms,
            termsAndConditions,
            termsOfServiceUrl,
            ticketDetails,
            vehicleDetails,
            vehicleOnDemandDetails,
            mask,
            null,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(Product)"

    /**
     * This order defines the indices that fromJson switches on and the bit each optional key
     * clears, so inserting or reordering a name shifts every later case and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productType",
        "tspId",
        "bookingDeepLink",
        "contentLocale",
        "description",
        "destination",
        "identifier",
        "images",
        "itemDetails",
        "name",
        "offerRequired",
        "origin",
        "parkingDetails",
        "price",
        "productReference",
        "recurringBilling",
        "reference",
        "rideDetails",
        "rideSharingDetails",
        "roomDetails",
        "selection",
        "terms",
        "termsAndConditions",
        "termsOfServiceUrl",
        "ticketDetails",
        "vehicleDetails",
        "vehicleOnDemandDetails",
    )

    /**
     * The name argument on each lookup labels the error Moshi raises when no adapter exists for
     * the type; it does not tie the adapter to that field, as the shared stringAdapter shows.
     */
    private val productTypeAdapter: JsonAdapter<ProductType> =
        moshi.adapter(ProductType::class.java, emptySet(), "productType")

    private val tspIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tspId")

    private val ProductBookingDeepLinkAdapter: JsonAdapter<ProductBookingDeepLink?> =
        moshi.adapter(ProductBookingDeepLink::class.java, emptySet(), "bookingDeepLink")

    /**
     * Built under the name contentLocale but used for all seven optional string fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contentLocale")

    /**
     * Shared by destination and origin.
     */
    private val locationProductAdapter: JsonAdapter<LocationProduct?> =
        moshi.adapter(LocationProduct::class.java, emptySet(), "destination")

    /**
     * The parameterized List type makes the list's elements decode through the Image adapter.
     */
    private val imagesAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Image::class.java),
            emptySet(), "images"
        )

    private val productItemDetailsAdapter: JsonAdapter<ProductItemDetails?> =
        moshi.adapter(ProductItemDetails::class.java, emptySet(), "itemDetails")

    /**
     * The boxed Boolean class matches the nullable property and the Boolean::class.javaObjectType
     * used in the constructor lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "offerRequired")

    private val productParkingDetailsAdapter: JsonAdapter<ProductParkingDetails?> =
        moshi.adapter(ProductParkingDetails::class.java, emptySet(), "parkingDetails")

    private val priceAdapter: JsonAdapter<Price?> =
        moshi.adapter(Price::class.java, emptySet(), "price")

    private val productRecurringBillingAdapter: JsonAdapter<ProductRecurringBilling?> =
        moshi.adapter(ProductRecurringBilling::class.java, emptySet(), "recurringBilling")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "reference")

    private val productRideDetailsAdapter: JsonAdapter<ProductRideDetails?> =
        moshi.adapter(ProductRideDetails::class.java, emptySet(), "rideDetails")

    private val productRideSharingDetailsAdapter: JsonAdapter<ProductRideSharingDetails?> =
        moshi.adapter(ProductRideSharingDetails::class.java, emptySet(), "rideSharingDetails")

    private val productRoomDetailsAdapter: JsonAdapter<ProductRoomDetails?> =
        moshi.adapter(ProductRoomDetails::class.java, emptySet(), "roomDetails")

    private val productSelectionAdapter: JsonAdapter<ProductSelection?> =
        moshi.adapter(ProductSelection::class.java, emptySet(), "selection")

    /**
     * Uses the same parameterized-type approach as images, here for the termsAndConditions list.
     */
    private val termsAndConditionsAdapter: JsonAdapter<List<TermsAndConditionsEntry>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TermsAndConditionsEntry::class.java),
            emptySet(), "termsAndConditions"
        )

    private val productTicketDetailsAdapter: JsonAdapter<ProductTicketDetails?> =
        moshi.adapter(ProductTicketDetails::class.java, emptySet(), "ticketDetails")

    private val productVehicleDetailsAdapter: JsonAdapter<ProductVehicleDetails?> =
        moshi.adapter(ProductVehicleDetails::class.java, emptySet(), "vehicleDetails")

    private val productVehicleOnDemandDetailsAdapter: JsonAdapter<ProductVehicleOnDemandDetails?> =
        moshi.adapter(
            ProductVehicleOnDemandDetails::class.java,
            emptySet(),
            "vehicleOnDemandDetails",
        )
}

/*
 * Converts PriveRexTicketAuthorization objects to and from JSON objects with Moshi. The
 * constructor fetches one field adapter per distinct field type from the given Moshi instance, and
 * both directions send each property through the matching one. Reading walks the object's keys
 * once and keeps each value in a local. An int bitmask records which optional keys appeared, and
 * that mask then chooses between a direct constructor call and a reflective call that lets the
 * class fill in defaults. Writing emits all nineteen keys in one fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Reads and writes PriveRexTicketAuthorization. Only "state" is required; any other key may
 * be absent and then takes the class's declared default.
 */
class PriveRexTicketAuthorizationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization>() {
    /**
     * selectName returns a key's position in this list, so entry n drives when-branch n and mask
     * bit n. Reordering, adding or removing a key means renumbering the branches, the bit
     * constants and the all-present value 0xfff80001 together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "state", 
            "authorizationReference", 
            "description", 
            "name", 
            "passengerOverride", 
            "passengers", 
            "passengersIncludeTicketOwner", 
            "payloadImageUrls", 
            "price", 
            "tariffReference", 
            "termsOfServiceUrl", 
            "travelClass", 
            "validFrom", 
            "validFromLocation", 
            "validTo", 
            "validToLocation", 
            "validTransitAgencies", 
            "validationImage", 
            "validationImageFileReference"
        )

    /**
     * Delegates to whatever adapter the Moshi instance supplies for the enum, so that adapter
     * decides which spellings are accepted; a JSON null is rejected separately in fromJson.
     */
    private val stateAdapter: JsonAdapter<PriveRexTicketAuthorizationState> =
        moshi.adapter(PriveRexTicketAuthorizationState::class.java, emptySet(),
            "state")

    /**
     * The trailing field name only labels this lookup, so this one adapter is reused for all five
     * String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "authorizationReference")

    private val passengerOverrideAdapter: JsonAdapter<BookingCustomer> =
        moshi.adapter(BookingCustomer::class.java, emptySet(), "passengerOverride")

    /**
     * The parameterized List<BookingCustomer> type makes Moshi look up an element adapter instead
     * of treating the value as a raw list.
     */
    private val passengersAdapter: JsonAdapter<List<BookingCustomer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookingCustomer::class.java),
            emptySet(), "passengers")

    /**
     * The boxed Boolean class lets a JSON null come back as null, matching the nullable parameter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "passengersIncludeTicketOwner")

    private val payloadImageUrlsAdapter: JsonAdapter<com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationPayloadImageUrls?> =
        moshi.adapter(com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationPayloadImageUrls::class.java,
            emptySet(), "payloadImageUrls")

    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
        "price")

    private val travelClassAdapter: JsonAdapter<TravelClass> =
        moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")

    /**
     * Shared by validFrom and validTo. Moshi has no built-in OffsetDateTime adapter, so the Moshi
     * instance passed in needs one registered, or this lookup throws while the adapter is being
     * built.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "validFrom")

    /**
     * Shared by validFromLocation and validToLocation.
     */
    private val locationProductAdapter: JsonAdapter<LocationProduct?> =
        moshi.adapter(LocationProduct::class.java, emptySet(), "validFromLocation")

    private val transitAgenciesAdapter: JsonAdapter<List<TransitAgency>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TransitAgency::class.java),
            emptySet(), "validTransitAgencies")

    /**
     * How the bytes look in JSON is decided by the adapter the Moshi instance supplies for
     * ByteArray.
     */
    private val validationImageAdapter: JsonAdapter<ByteArray?> =
        moshi.adapter(ByteArray::class.java, emptySet(), "validationImage")

    /**
     * Holds the reflective default-filling constructor after its first lookup. Volatile publishes
     * the stored reference to other threads; if two threads race, both may look it up, which only
     * repeats an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization>? =
        null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(PriveRexTicketAuthorization)")
    }

    /**
     * A repeated key overwrites the earlier value, and its bit stays cleared. A key that is
     * present with a JSON null still clears its bit, so that property becomes null instead of
     * taking the class default; only an absent key gets the default.
     */
    override fun fromJson(reader: JsonReader): com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization {
        // Starts with all bits set (0xffffffff), and bit n belongs to options index n. Example:
        // name is index 3, so its branch ANDs with 0xfffffff7 and clears bit 3. Any bit still set
        // later tells the constructor to use that parameter's default.
        var mask0 = -1

        var state: PriveRexTicketAuthorizationState? = null
        var authorizationReference: String? = null
        var description: String? = null
        var name: String? = null
        var passengerOverride: BookingCustomer? = null
        var passengers: List<BookingCustomer>? = null
        var passengersIncludeTicketOwner: Boolean? = null
        var payloadImageUrls: com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationPayloadImageUrls? =
            null
        var price: Price? = null
        var tariffReference: String? = null
        var termsOfServiceUrl: String? = null
        var travelClass: TravelClass? = null
        var validFrom: OffsetDateTime? = null
        var validFromLocation: LocationProduct? = null
        var validTo: OffsetDateTime? = null
        var validToLocation: LocationProduct? = null
        var validTransitAgencies: List<TransitAgency>? = null
        var validationImage: ByteArray? = null
        var validationImageFileReference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // state clears no bit. A JSON null here throws at once, and a missing state is
                // caught only after the loop.
                0 -> {
                    // state
                    state = stateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state",
                        reader)
                }
                1 -> {
                    // authorizationReference
                    authorizationReference = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // description
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // name
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // passengerOverride
                    passengerOverride = passengerOverrideAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // passengers
                    passengers = passengersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // passengersIncludeTicketOwner
                    passengersIncludeTicketOwner = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // payloadImageUrls
                    payloadImageUrls = payloadImageUrlsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // price
                    price = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // tariffReference
                    tariffReference = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // termsOfServiceUrl
                    termsOfServiceUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // travelClass
                    travelClass = travelClassAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // validFrom
                    validFrom = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // validFromLocation
                    validFromLocation = locationProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    // validTo
                    validTo = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // validToLocation
                    validToLocation = locationProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    // validTransitAgencies
                    validTransitAgencies = transitAgenciesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // validationImage
                    validationImage = validationImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    // validationImageFileReference
                    validationImageFileReference = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name must be
                    // skipped before its value. Unknown keys are ignored, unless the reader is set
                    // to fail on unknown keys, in which case skipValue throws.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfff80001 is the mask when all eighteen optional keys (bits 1–18) were seen: only bit
        // 0, which state never clears, and the unused bits 19–31 stay set. No default is needed
        // then, so the primary constructor runs without reflection. Example: {"state":"VALID"}
        // alone leaves 0xffffffff and takes the else branch.
        if (mask0 == 0xfff80001.toInt()) {
            // An absent state becomes a missing-property error that carries the reader's path.
            return com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization(
                state = state ?: throw missingProperty("state", "state", reader),
                authorizationReference = authorizationReference,
                description = description,
                name = name,
                passengerOverride = passengerOverride,
                passengers = passengers,
                passengersIncludeTicketOwner = passengersIncludeTicketOwner,
                payloadImageUrls = payloadImageUrls,
                price = price,
                tariffReference = tariffReference,
                termsOfServiceUrl = termsOfServiceUrl,
                travelClass = travelClass,
                validFrom = validFrom,
                validFromLocation = validFromLocation,
                validTo = validTo,
                validToLocation = validToLocation,
                validTransitAgencies = validTransitAgencies,
                validationImage = validationImage,
                validationImageFileReference = validationImageFileReference
            )
        } else {
            // Looks up Kotlin's synthetic default-argument constructor: all nineteen properties in
            // declaration order, then an int mask and a marker. The parameter classes must match
            // its JVM signature exactly, with boxed Boolean and raw List for both lists, or
            // getDeclaredConstructor throws.
            @Suppress("UNCHECKED_CAST") val localConstructor =
                constructorRef ?: com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization::class.java.getDeclaredConstructor(
                    PriveRexTicketAuthorizationState::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    BookingCustomer::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationPayloadImageUrls::class.java,
                    Price::class.java,
                    String::class.java,
                    String::class.java,
                    TravelClass::class.java,
                    OffsetDateTime::class.java,
                    LocationProduct::class.java,
                    OffsetDateTime::class.java,
                    LocationProduct::class.java,
                    List::class.java,
                    ByteArray::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
            // Each set bit among 1–18 makes the constructor ignore the null passed here and use
            // that parameter's default. The trailing null fills the marker slot. The state check
            // runs only after the reflective lookup, and exceptions from inside the constructor
            // arrive wrapped by reflection.
            return localConstructor.newInstance(
                state ?: throw missingProperty("state", "state", reader),
                authorizationReference, description, name, passengerOverride, passengers,
                passengersIncludeTicketOwner, payloadImageUrls, price, tariffReference,
                termsOfServiceUrl, travelClass, validFrom, validFromLocation, validTo,
                validToLocation, validTransitAgencies, validationImage,
                validationImageFileReference, mask0, null
            )
        }
    }

    /**
     * Writes all nineteen keys in options order and refuses a null value with an exception that
     * points to nullSafe(). Null properties go to their field adapters as null, so whether they
     * appear as JSON null or are dropped depends on those adapters and the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("authorizationReference")
        stringAdapter.toJson(writer, value.authorizationReference)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("passengerOverride")
        passengerOverrideAdapter.toJson(writer, value.passengerOverride)
        writer.name("passengers")
        passengersAdapter.toJson(writer, value.passengers)
        writer.name("passengersIncludeTicketOwner")
        booleanAdapter.toJson(writer, value.passengersIncludeTicketOwner)
        writer.name("payloadImageUrls")
        payloadImageUrlsAdapter.toJson(writer, value.payloadImageUrls)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("tariffReference")
        stringAdapter.toJson(writer, value.tariffReference)
        writer.name("termsOfServiceUrl")
        stringAdapter.toJson(writer, value.termsOfServiceUrl)
        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value.travelClass)
        writer.name("validFrom")
        offsetDateTimeAdapter.toJson(writer, value.validFrom)
        writer.name("validFromLocation")
        locationProductAdapter.toJson(writer, value.validFromLocation)
        writer.name("validTo")
        offsetDateTimeAdapter.toJson(writer, value.validTo)
        writer.name("validToLocation")
        locationProductAdapter.toJson(writer, value.validToLocation)
        writer.name("validTransitAgencies")
        transitAgenciesAdapter.toJson(writer, value.validTransitAgencies)
        writer.name("validationImage")
        validationImageAdapter.toJson(writer, value.validationImage)
        writer.name("validationImageFileReference")
        stringAdapter.toJson(writer, value.validationImageFileReference)
        writer.endObject()
    }
}

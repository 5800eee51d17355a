/*
 * Converts ProductTicketAuthorization to and from JSON through Moshi. fromJson walks the object's
 * keys and matches each one against a fixed option list. It decodes each value with a child
 * adapter for that type and records which keys appeared in a bit mask. It then builds the object
 * directly, or through the class's reflective default-argument constructor when keys are missing.
 * toJson writes all ten properties in a fixed order with the same child adapters, and the only
 * mutable state is the cached constructor.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.OffsetDateTime

@Suppress("unused")
internal class ProductTicketAuthorizationJsonAdapter(moshi: Moshi) : JsonAdapter<ProductTicketAuthorization>() {
    /**
     * The position of each name is the index that selectName returns, and fromJson turns that
     * index into bit 1 shl index, so the order here must match the when branches and the
     * constructor's parameter order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description","name","passengers","termsOfServiceUrl","travelClass","validFrom","validFromLocation","validTo","validToLocation","validTransitAgencies")

    /**
     * One adapter serves all three string properties: description, name and termsOfServiceUrl.
     */
    private val stringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter<kotlin.String?>(kotlin.String::class.java, emptySet(), "description")
    private val passengersAdapter: JsonAdapter<kotlin.collections.List<BookingCustomer>?> =
        moshi.adapter<kotlin.collections.List<BookingCustomer>?>(Types.newParameterizedType(kotlin.collections.List::class.java, BookingCustomer::class.java), emptySet(), "passengers")
    private val travelClassAdapter: JsonAdapter<TravelClass?> = moshi.adapter<TravelClass?>(TravelClass::class.java, emptySet(), "travelClass")
    /**
     * Shared by validFrom and validTo.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "validFrom")
    /**
     * Shared by validFromLocation and validToLocation.
     */
    private val locationProductAdapter: JsonAdapter<LocationProduct?> =
        moshi.adapter<LocationProduct?>(LocationProduct::class.java, emptySet(), "validFromLocation")
    private val transitAgenciesAdapter: JsonAdapter<kotlin.collections.List<TransitAgency>?> =
        moshi.adapter<kotlin.collections.List<TransitAgency>?>(Types.newParameterizedType(kotlin.collections.List::class.java, TransitAgency::class.java), emptySet(), "validTransitAgencies")

    /**
     * Filled in on the first decode that lacks a key. Concurrent first calls may each look it up,
     * and the last write wins, with the same result either way.
     */
    @Volatile
    private var constructorRef: Constructor<ProductTicketAuthorization>? = null

    override fun toString(): kotlin.String = StringBuilder(48).append("GeneratedJsonAdapter(").append("ProductTicketAuthorization").append(')').toString()

    public override fun fromJson(reader: JsonReader): ProductTicketAuthorization {
        // Starts with every bit set; each key that is read clears its own bit, so set bits mark
        // the properties left to their defaults.
        var mask0 = -1
        reader.beginObject()

        var description: kotlin.String? = null
        var name: kotlin.String? = null
        var passengers: kotlin.collections.List<BookingCustomer>? = null
        var termsOfServiceUrl: kotlin.String? = null
        var travelClass: TravelClass? = null
        var validFrom: OffsetDateTime? = null
        var validFromLocation: LocationProduct? = null
        var validTo: OffsetDateTime? = null
        var validToLocation: LocationProduct? = null
        var validTransitAgencies: kotlin.collections.List<TransitAgency>? = null

        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name and its
                    // value are both skipped here, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    description = stringAdapter.fromJson(reader)
                    // A key whose JSON value is null still clears its bit, because the mask
                    // records that the key was present, not that it had a value.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    passengers = passengersAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    termsOfServiceUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    travelClass = travelClassAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    validFrom = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    validFromLocation = locationProductAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    validTo = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    validToLocation = locationProductAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    validTransitAgencies = transitAgenciesAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
            }
        }
        reader.endObject()

        // -1024 is -1 with the low ten bits cleared, which means all ten keys were read, so the
        // primary constructor can take every value directly.
        if (mask0 == -1024) {
            return ProductTicketAuthorization(
                description = description,
                name = name,
                passengers = passengers,
                termsOfServiceUrl = termsOfServiceUrl,
                travelClass = travelClass,
                validFrom = validFrom,
                validFromLocation = validFromLocation,
                validTo = validTo,
                validToLocation = validToLocation,
                validTransitAgencies = validTransitAgencies,
            )
        }

        // Looks up the synthetic constructor that takes the ten values plus an int mask and a
        // marker, and caches it for later calls. For example, a JSON object holding only name and
        // validTo leaves mask0 at -131 (bits 1 and 7 cleared), and this constructor then applies
        // the default for the other eight properties.
        val constructorRef = this.constructorRef
            ?: ProductTicketAuthorization::class.java.getDeclaredConstructor(
                kotlin.String::class.java, kotlin.String::class.java, List::class.java, kotlin.String::class.java, TravelClass::class.java, OffsetDateTime::class.java, LocationProduct::class.java, OffsetDateTime::class.java, LocationProduct::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The final null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
        return constructorRef.newInstance(
            description,
            name,
            passengers,
            termsOfServiceUrl,
            travelClass,
            validFrom,
            validFromLocation,
            validTo,
            validToLocation,
            validTransitAgencies,
            mask0,
            null,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProductTicketAuthorization?): Unit {
        // Only a non-null object can be written here; a null top-level value is rejected, and the
        // message points to nullSafe for that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written even when its value is null, and how such a null appears
        // in the output depends on the writer's null handling.
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("passengers")
        passengersAdapter.toJson(writer, value_.passengers)
        writer.name("termsOfServiceUrl")
        stringAdapter.toJson(writer, value_.termsOfServiceUrl)
        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value_.travelClass)
        writer.name("validFrom")
        offsetDateTimeAdapter.toJson(writer, value_.validFrom)
        writer.name("validFromLocation")
        locationProductAdapter.toJson(writer, value_.validFromLocation)
        writer.name("validTo")
        offsetDateTimeAdapter.toJson(writer, value_.validTo)
        writer.name("validToLocation")
        locationProductAdapter.toJson(writer, value_.validToLocation)
        writer.name("validTransitAgencies")
        transitAgenciesAdapter.toJson(writer, value_.validTransitAgencies)
        writer.endObject()
    }
}

/*
 * Converts ProductVehicleDetails to and from a JSON object with six named fields, using Moshi.
 * Each field's value goes through a child adapter taken from the Moshi instance at construction;
 * the two string fields share one adapter and the two time fields share another. fromJson records
 * in a bit mask which names appeared. It calls the constructor directly when all six were seen,
 * and otherwise calls a reflected constructor that takes the mask, looked up once and then kept in
 * constructorRef. toJson writes all six fields in a fixed order and refuses a null root value.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class ProductVehicleDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductVehicleDetails>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, and index n
     * clears bit n of the mask, so reordering the names means changing the when branches and the
     * bit constants as well.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "acrissCode",
            "bookingEndTime",
            "bookingStartTime",
            "categoryCode",
            "occupations",
            "vehicle",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "acrissCode",
        )

    /**
     * Both booking times use this adapter, so how an OffsetDateTime is parsed and formatted
     * depends on what the Moshi instance has registered for that type.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter<OffsetDateTime>(
            OffsetDateTime::class.java,
            emptySet(),
            "bookingEndTime",
        )

    private val nullableListOfOccupancyAdapter:
        JsonAdapter<List<Occupancy>?> =
        moshi.adapter<List<Occupancy>?>(
            Types.newParameterizedType(
                List::class.java,
                Occupancy::class.java,
            ),
            emptySet(),
            "occupations",
        )

    private val nullableVehicleAdapter: JsonAdapter<Vehicle?> = moshi.adapter<Vehicle?>(Vehicle::class.java, emptySet(), "vehicle")

    /**
     * Filled the first time fromJson meets a missing field, and reused after that; volatile so a
     * value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ProductVehicleDetails>? = null

    /**
     * The capacity of 43 matches the built length: 21 characters of prefix, 21 for the type name
     * and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ProductVehicleDetails").append(')') }

    override fun fromJson(reader: JsonReader): ProductVehicleDetails {
        var acrissCode: String? = null
        var bookingEndTime: OffsetDateTime? = null
        var bookingStartTime: OffsetDateTime? = null
        var categoryCode: String? = null
        var occupations: List<Occupancy>? = null
        var vehicle: Vehicle? = null
        reader.beginObject()
        // Every bit starts set, and reading a field clears its bit, so any of the low six bits
        // still set after the loop marks a name that never appeared.
        var mask0 = -1
        // If a name is repeated, its value is read again and the last one wins; its bit is simply
        // cleared a second time.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                    // selectName returns -1 for an unknown name; both the name and its value are
                    // skipped so the reader stops at the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                 0 -> {
                    acrissCode = stringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0x0000_0001.inv()
                }
                 1 -> {
                    bookingEndTime = offsetDateTimeAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0x0000_0002.inv()
                }
                 2 -> {
                    bookingStartTime = offsetDateTimeAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0x0000_0004.inv()
                }
                 3 -> {
                    categoryCode = stringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0x0000_0008.inv()
                }
                 4 -> {
                    occupations = nullableListOfOccupancyAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0x0000_0010.inv()
                }
                 5 -> {
                    vehicle = nullableVehicleAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0x0000_0020.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFC0 is -1 with bits 0 to 5 cleared, meaning all six names were present. Example:
        // JSON holding only acrissCode and vehicle leaves mask0 at 0xFFFF_FFDE, so the else branch
        // runs with bits 1 to 4 still set.
        if (mask0 == 0xFFFF_FFC0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductVehicleDetails(
                acrissCode = acrissCode,
                bookingEndTime = bookingEndTime,
                bookingStartTime = bookingStartTime,
                categoryCode = categoryCode,
                occupations = occupations,
                vehicle = vehicle,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductVehicleDetails> =
                this.constructorRef ?: ProductVehicleDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    List::class.java,
                    Vehicle::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their declared
            // defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                acrissCode,
                bookingEndTime,
                bookingStartTime,
                categoryCode,
                occupations,
                vehicle,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductVehicleDetails?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in this fixed order even when it is null; the child adapter
        // and the writer decide how a null is emitted.
        writer.beginObject()
        writer.name("acrissCode")
        stringAdapter.toJson(writer, value_.acrissCode)
        writer.name("bookingEndTime")
        offsetDateTimeAdapter.toJson(writer, value_.bookingEndTime)
        writer.name("bookingStartTime")
        offsetDateTimeAdapter.toJson(writer, value_.bookingStartTime)
        writer.name("categoryCode")
        stringAdapter.toJson(writer, value_.categoryCode)
        writer.name("occupations")
        nullableListOfOccupancyAdapter.toJson(writer, value_.occupations)
        writer.name("vehicle")
        nullableVehicleAdapter.toJson(writer, value_.vehicle)
        writer.endObject()
    }
}

/*
 * Converts ProductItemDetails to and from JSON with Moshi, handing each of its four fields to a
 * per-type adapter taken from the Moshi instance at construction. Writing emits the four keys in a
 * fixed order. Reading matches keys against a prebuilt options table and records in a bit mask
 * which keys appeared. It then builds the object with the plain constructor when every key was
 * seen, or otherwise with the reflective defaults constructor, which it looks up once and caches.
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

class ProductItemDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductItemDetails>() {

    /**
     * Filled on the first read that misses a key; concurrent first reads may each do the lookup,
     * and later reads reuse whichever value was stored.
     */
    @Volatile
    private var cachedConstructor: Constructor<ProductItemDetails>? = null

    override fun toJson(writer: JsonWriter, value: ProductItemDetails?) {
        writer.run {
            // A null ProductItemDetails is refused rather than written as JSON null; callers that
            // need nullable output wrap this adapter with nullSafe().
            if (value == null) throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
            beginObject()
            name("bookingEndTime")
            offsetDateTimeAdapter.toJson(writer, value.bookingEndTime)
            name("bookingStartTime")
            offsetDateTimeAdapter.toJson(writer, value.bookingStartTime)
            name("location")
            locationProductAdapter.toJson(writer, value.location)
            name("occupancies")
            occupanciesAdapter.toJson(writer, value.occupancies)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): ProductItemDetails? {
        reader.beginObject()
        // Bits still set in the mask tell the synthetic constructor to use default values.
        var mask = -0x1
        var bookingEndTime: OffsetDateTime? = null
        var bookingStartTime: OffsetDateTime? = null
        var location: LocationProduct? = null
        var occupancies: List<Occupancy>? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there,
            // whose name and value are then both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bookingEndTime = offsetDateTimeAdapter.fromJson(reader)
                    // A key clears its bit whenever it appears, even with a JSON null value, so an
                    // explicit null replaces the default; a repeated key just overwrites the
                    // earlier value.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    bookingStartTime = offsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    location = locationProductAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    occupancies = occupanciesAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // -0x10 is the mask with bits 0x1 through 0x8 cleared, meaning all four keys were seen and
        // no default is needed. With only bookingEndTime and location present the mask is -6,
        // leaving 0x2 and 0x8 set, so bookingStartTime and occupancies take their defaults.
        if (mask == -0x10) {
            return ProductItemDetails(
                bookingEndTime = bookingEndTime,
                bookingStartTime = bookingStartTime,
                location = location,
                occupancies = occupancies,
            )
        }
        // The parameter list is the four field types, then the int mask, then the marker type; if
        // it stops matching ProductItemDetails, getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor = cachedConstructor
            ?: ProductItemDetails::class.java.getDeclaredConstructor(
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                LocationProduct::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
        return localConstructor.newInstance(
            bookingEndTime,
            bookingStartTime,
            location,
            occupancies,
            mask,
            null,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductItemDetails)"

    private val options: JsonReader.Options =
        JsonReader.Options.of("bookingEndTime", "bookingStartTime", "location", "occupancies")

    /**
     * One adapter serves both timestamp fields; the name argument only labels Moshi's error when
     * no adapter exists for the type.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "bookingEndTime")

    private val locationProductAdapter: JsonAdapter<LocationProduct?> =
        moshi.adapter(LocationProduct::class.java, emptySet(), "location")

    private val occupanciesAdapter: JsonAdapter<List<Occupancy>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Occupancy::class.java),
            emptySet(), "occupancies"
        )
}

/*
 * Converts PriveRexItemDetails to and from a JSON object with five keys. fromJson reads each known
 * key into a local variable, skips unknown keys, and then builds the object. The two booking times
 * are required and fail on null or absence. location, pickupTime and returnTime are optional, and
 * each clears a bit in a mask when it is seen. When all three optional keys appeared, the normal
 * constructor runs; otherwise the synthetic default-argument constructor, looked up once and
 * cached, applies the defaults for the missing ones. toJson always writes all five keys in the
 * same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class PriveRexItemDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PriveRexItemDetails>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bookingEndTime",
            "bookingStartTime",
            "location",
            "pickupTime",
            "returnTime"
        )

    /**
     * One adapter serves both bookingEndTime and bookingStartTime because the two share a type.
     */
    private val bookingTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "bookingEndTime")

    private val locationAdapter: JsonAdapter<LocationProduct?> =
        moshi.adapter(LocationProduct::class.java, emptySet(), "location")

    /**
     * This adapter is also used for returnTime, which has the same type.
     */
    private val pickupTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "pickupTime")

    /**
     * The default-argument path fills this on its first use and later calls reuse it; volatile
     * makes the stored value visible to other threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<PriveRexItemDetails>? = null

    override fun fromJson(reader: JsonReader): PriveRexItemDetails {
        var bookingEndTime: OffsetDateTime? = null
        var bookingStartTime: OffsetDateTime? = null
        var location: LocationProduct? = null
        var pickupTime: OffsetDateTime? = null
        var returnTime: OffsetDateTime? = null
        // Bits 2, 3 and 4 (values 4, 8 and 16) stand for location, pickupTime and returnTime, the
        // third to fifth constructor parameters; starting at -1 marks all of them as defaulted.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bookingEndTime = bookingTimeAdapter.fromJson(reader)
                    // A JSON null for a required time fails at once, before any later keys are
                    // read.
                    if (bookingEndTime == null) {
                        throw Util.unexpectedNull(
                            "bookingEndTime",
                            "bookingEndTime",
                            reader
                        )
                    }

                }

                1 -> {
                    bookingStartTime = bookingTimeAdapter.fromJson(reader)
                    if (bookingStartTime == null) {
                        throw Util.unexpectedNull(
                            "bookingStartTime",
                            "bookingStartTime",
                            reader
                        )
                    }
                }

                2 -> {
                    location = locationAdapter.fromJson(reader)
                    // This clears bit 2; a JSON null still counts as present and stays null
                    // instead of taking the default.
                    mask = (mask and 0xFFFFFFFB.toInt())
                }

                3 -> {
                    pickupTime = pickupTimeAdapter.fromJson(reader)
                    mask = (mask and 0xFFFFFFF7.toInt())
                }

                4 -> {
                    returnTime = pickupTimeAdapter.fromJson(reader)
                    mask = (mask and 0xFFFFFFEF.toInt())
                }
            }
        }
        reader.endObject()


        // Every defaulted property was present; otherwise the synthetic default constructor fills the rest.
        if (mask == 0xFFFFFFE3.toInt()) {
            // The required times are checked only after the whole object is consumed, so a missing
            // one is reported at the end of the object.
            if (bookingEndTime == null) {
                throw Util.missingProperty(
                    "bookingEndTime",
                    "bookingEndTime",
                    reader
                )
            }
            if (bookingStartTime == null) {
                throw Util.missingProperty(
                    "bookingStartTime",
                    "bookingStartTime",
                    reader
                )
            }

            return PriveRexItemDetails(
                bookingEndTime, bookingStartTime, location, pickupTime, returnTime
            )
        } else {
            val localConstructor = cachedConstructor
            // These parameter types must match the synthetic constructor exactly: the five
            // properties, then the int mask, then the marker class.
            val constructor = localConstructor
                ?: PriveRexItemDetails::class.java.getDeclaredConstructor(
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    LocationProduct::class.java,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            if (bookingEndTime == null) {
                throw Util.missingProperty("bookingEndTime", "bookingEndTime", reader)
            }
            if (bookingStartTime == null) {
                throw Util.missingProperty("bookingStartTime", "bookingStartTime", reader)
            }

            // The mask selects which parameters take defaults, and the trailing null fills the
            // marker slot.
            return constructor.newInstance(
                bookingEndTime, bookingStartTime, location, pickupTime, returnTime,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PriveRexItemDetails?) {
        // Only non-null values can be written; callers that need null must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("bookingEndTime")
            bookingTimeAdapter.toJson(writer, value_.bookingEndTime)
            writer.name("bookingStartTime")
            bookingTimeAdapter.toJson(writer, value_.bookingStartTime)
            writer.name("location")
            locationAdapter.toJson(writer, value_.location)
            writer.name("pickupTime")
            pickupTimeAdapter.toJson(writer, value_.pickupTime)
            writer.name("returnTime")
            pickupTimeAdapter.toJson(writer, value_.returnTime)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(46) { append("GeneratedJsonAdapter(PriveRexItemDetails)") }
    }
}

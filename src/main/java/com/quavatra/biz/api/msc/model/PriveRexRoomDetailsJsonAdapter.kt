/*
 * Converts PriveRexRoomDetails to and from JSON with Moshi, in the same way as the ride-sharing
 * adapter but with eight fields. fromJson walks the object once, storing each known field in a
 * local and, for the six optional fields, clearing that field's bit in mask0. After the object
 * closes, it checks the two required times and then picks either the primary constructor or the
 * reflective constructor that fills in defaults. toJson writes all eight keys in declaration order
 * through the same field adapters.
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

class PriveRexRoomDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriveRexRoomDetails>() {
    /**
     * Indices 0 to 7 match the constructor's parameter order and the bit positions used in mask0,
     * so reordering the keys here means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingEndTime",
            "bookingStartTime",
            "address",
            "capacity",
            "features",
            "location",
            "phoneNumber",
            "wheelchairAccessible")

    /**
     * Serves both bookingEndTime and bookingStartTime, in fromJson and in toJson, since both are
     * non-null OffsetDateTime values.
     */
    private val bookingEndTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(),
            "bookingEndTime")

    private val addressAdapter: JsonAdapter<Address?> = moshi.adapter<Address?>(
            Address::class.java, emptySet(), "address")

    /**
     * Uses the boxed Integer type, for which Moshi's built-in adapter passes a JSON null through
     * as null.
     */
    private val capacityAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(kotlin.Int::class.javaObjectType,
            emptySet(), "capacity")

    /**
     * Built for the parameterized type List<RoomFeature>, so each element is decoded by the enum's
     * adapter rather than left as a raw value.
     */
    private val featuresAdapter: JsonAdapter<List<RoomFeature>?> =
            moshi.adapter<List<RoomFeature>?>(Types.newParameterizedType(List::class.java,
            RoomFeature::class.java), emptySet(), "features")

    private val locationAdapter: JsonAdapter<LocationProduct?> =
            moshi.adapter<LocationProduct?>(LocationProduct::class.java,
            emptySet(), "location")

    private val phoneNumberAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(kotlin.String::class.java, emptySet(), "phoneNumber")

    private val wheelchairAccessibleAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(kotlin.Boolean::class.javaObjectType, emptySet(), "wheelchairAccessible")

    /**
     * Holds the constructor that takes the eight field values, an int mask and a marker. It is
     * resolved once and then reused; volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<PriveRexRoomDetails>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("PriveRexRoomDetails").append(')') }

    override fun fromJson(reader: JsonReader): PriveRexRoomDetails? {
        var bookingEndTime: OffsetDateTime? = null
        var bookingStartTime: OffsetDateTime? = null
        var address: Address? = null
        var capacity: Int? = null
        var features: List<RoomFeature>? = null
        var location: LocationProduct? = null
        var phoneNumber: String? = null
        var wheelchairAccessible: Boolean? = null

        // Bits still set in mask0 mark parameters that fall back to their default value.
        var mask0 = -1
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Bits 0 and 1 belong to the two required times and are never cleared. A JSON null
                // for either time fails here at once, while a missing key fails only after the
                // loop.
                0 -> bookingEndTime = bookingEndTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingEndTime", "bookingEndTime", reader)
                1 -> bookingStartTime = bookingEndTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingStartTime", "bookingStartTime", reader)
                2 -> {
                    address = addressAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    capacity = capacityAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    features = featuresAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    location = locationAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    phoneNumber = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    wheelchairAccessible = wheelchairAccessibleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                -1 -> {
                    // Names outside the options list return -1 and are skipped together with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -253 is -1 with bits 2 to 7 cleared (4+8+16+32+64+128 = 252), meaning every optional key
        // appeared. For example, if only the two times and capacity are present, mask0 is left at
        // -9, and the reflective constructor fills the other five fields with their null defaults.
        if (mask0 == -253) {
            @Suppress("UNCHECKED_CAST")
            return PriveRexRoomDetails(
                bookingEndTime = bookingEndTime ?: throw Util.missingProperty("bookingEndTime",
                    "bookingEndTime", reader),
                bookingStartTime = bookingStartTime ?: throw Util.missingProperty("bookingStartTime",
                    "bookingStartTime", reader),
                address = address,
                capacity = capacity,
                features = features,
                location = location,
                phoneNumber = phoneNumber,
                wheelchairAccessible = wheelchairAccessible
            )
        } else {
            // Integer::class.java here is the boxed java.lang.Integer for the nullable capacity,
            // while Integer.TYPE is the primitive int for the mask. This list must match the
            // constructor's parameter types exactly, or the lookup throws NoSuchMethodException.
            val localConstructor: Constructor<PriveRexRoomDetails> =
                this.constructorRef ?:
                PriveRexRoomDetails::class.java.getDeclaredConstructor(OffsetDateTime::class.java,
                        OffsetDateTime::class.java, Address::class.java, Integer::class.java, List::class.java,
                        LocationProduct::class.java, String::class.java, Boolean::class.javaObjectType,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            // null is passed for the marker slot, and the mask tells the constructor which
            // parameters to replace with their declared defaults.
            return localConstructor.newInstance(
                bookingEndTime ?: throw Util.missingProperty("bookingEndTime", "bookingEndTime",
                    reader),
                bookingStartTime ?: throw Util.missingProperty("bookingStartTime", "bookingStartTime",
                    reader),
                address,
                capacity,
                features,
                location,
                phoneNumber,
                wheelchairAccessible,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PriveRexRoomDetails?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        // Every key is written even when its value is null; whether those nulls reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("bookingEndTime")
        bookingEndTimeAdapter.toJson(writer, value_.bookingEndTime)
        writer.name("bookingStartTime")
        bookingEndTimeAdapter.toJson(writer, value_.bookingStartTime)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("capacity")
        capacityAdapter.toJson(writer, value_.capacity)
        writer.name("features")
        featuresAdapter.toJson(writer, value_.features)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("phoneNumber")
        phoneNumberAdapter.toJson(writer, value_.phoneNumber)
        writer.name("wheelchairAccessible")
        wheelchairAccessibleAdapter.toJson(writer, value_.wheelchairAccessible)
        writer.endObject()
    }
}

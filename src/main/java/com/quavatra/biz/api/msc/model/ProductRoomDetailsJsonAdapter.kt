/*
 * Converts ProductRoomDetails to and from JSON objects with Moshi, using one child adapter per
 * value type taken from the Moshi passed in. toJson writes all nine properties in a fixed order.
 * fromJson accepts keys in any order, skips unknown ones, and tracks the keys it has seen in a bit
 * mask. When every key was present it calls the constructor directly; otherwise it calls the
 * Kotlin default-argument constructor, found by reflection and cached in a volatile field. Since
 * every default in ProductRoomDetails is null, both paths produce the same property values.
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

internal class ProductRoomDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRoomDetails>() {

    /**
     * selectName returns the position of a name in this list, and fromJson maps position n to mask
     * bit 1 shl n. The list order, the when branches and the bits must therefore stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "bookingEndTime",
        "bookingStartTime",
        "capacity",
        "features",
        "location",
        "occupancies",
        "phoneNumber",
        "wheelchairAccessible"
    )

    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(Address::class.java, emptySet(), "address")

    /**
     * Shared by bookingEndTime and bookingStartTime. Moshi has no built-in adapter for java.time
     * types, so the Moshi instance must supply one for OffsetDateTime.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "bookingEndTime")

    /**
     * The boxed Integer type is requested so that a JSON null maps to a null capacity instead of
     * failing as the primitive adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "capacity")

    private val nullableListOfRoomFeatureAdapter: JsonAdapter<List<RoomFeature>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RoomFeature::class.java),
        emptySet(),
        "features"
    )

    private val nullableLocationAdapter: JsonAdapter<LocationProduct?> =
        moshi.adapter(LocationProduct::class.java, emptySet(), "location")

    private val nullableListOfOccupancyAdapter: JsonAdapter<List<Occupancy>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Occupancy::class.java),
        emptySet(),
        "occupancies"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "wheelchairAccessible"
    )

    /**
     * Throws instead of writing null for a null object; wrapping the adapter with nullSafe()
     * handles that case. Null properties follow the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ProductRoomDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address")
        nullableAddressAdapter.toJson(writer, value.address)
        writer.name("bookingEndTime")
        nullableOffsetDateTimeAdapter.toJson(writer, value.bookingEndTime)
        writer.name("bookingStartTime")
        nullableOffsetDateTimeAdapter.toJson(writer, value.bookingStartTime)
        writer.name("capacity")
        nullableIntAdapter.toJson(writer, value.capacity)
        writer.name("features")
        nullableListOfRoomFeatureAdapter.toJson(writer, value.features)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value.location)
        writer.name("occupancies")
        nullableListOfOccupancyAdapter.toJson(writer, value.occupancies)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("wheelchairAccessible")
        nullableBooleanAdapter.toJson(writer, value.wheelchairAccessible)
        writer.endObject()
    }

    /**
     * Shared across fromJson calls and filled the first time some key is missing.
     */
    @Volatile
    private var cachedConstructor: Constructor<ProductRoomDetails>? = null

    override fun fromJson(reader: JsonReader): ProductRoomDetails {
        // Starts with all 32 bits set. Each key read clears its bit, even when the value is JSON
        // null, so an explicit null counts as present. A duplicate key overwrites the earlier
        // value.
        var mask0 = 0xffffffff.toInt()

        var address: Address? = null
        var bookingEndTime: OffsetDateTime? = null
        var bookingStartTime: OffsetDateTime? = null
        var capacity: Int? = null
        var features: List<RoomFeature>? = null
        var location: LocationProduct? = null
        var occupancies: List<Occupancy>? = null
        var phoneNumber: String? = null
        var wheelchairAccessible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    bookingEndTime = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    bookingStartTime = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    capacity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    features = nullableListOfRoomFeatureAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    occupancies = nullableListOfOccupancyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    wheelchairAccessible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is the mask with its nine low bits cleared, meaning every key appeared.
        // Example: {"capacity":12,"phoneNumber":null} clears 0x8 and 0x80, giving 0xffffff77, so
        // the reflective path runs and the seven bits still set pick up defaults.
        if (mask0 == 0xfffffe00.toInt()) {
            return ProductRoomDetails(
                address = address,
                bookingEndTime = bookingEndTime,
                bookingStartTime = bookingStartTime,
                capacity = capacity,
                features = features,
                location = location,
                occupancies = occupancies,
                phoneNumber = phoneNumber,
                wheelchairAccessible = wheelchairAccessible
            )
        } else {
            // The parameter list must match the synthetic constructor exactly. The nullable Int
            // and Boolean are boxed types, the mask is a primitive int, and the last slot is
            // Kotlin's DefaultConstructorMarker.
            val localConstructor: Constructor<ProductRoomDetails> = cachedConstructor
                ?: ProductRoomDetails::class.java.getDeclaredConstructor(
                    Address::class.java,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    LocationProduct::class.java,
                    List::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // null is passed for the marker slot, which only distinguishes the synthetic signature
            // from the primary one.
            return localConstructor.newInstance(
                address,
                bookingEndTime,
                bookingStartTime,
                capacity,
                features,
                location,
                occupancies,
                phoneNumber,
                wheelchairAccessible,
                mask0,
                null
            )
        }
    }

    override fun toString(): String {
        // 40 is the exact length of the built text.
        val it = StringBuilder(40)
            .append("GeneratedJsonAdapter")
            .append('(')
            .append("ProductRoomDetails")
            .append(')')
        return it.toString()
    }
}

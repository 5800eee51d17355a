/*
 * Converts RideSharingLocation to and from JSON for Moshi. fromJson reads fields by name in any
 * order, skips unknown keys and records in a bitmask which optional fields appeared. When all
 * three optional fields appear, it calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic defaults constructor by reflection, so absent fields take their declared defaults.
 * That constructor is looked up once and kept in constructorRef.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class RideSharingLocationJsonAdapter(moshi: Moshi) : JsonAdapter<RideSharingLocation>() {

    /**
     * The position of each name here is the index that selectName returns, matching the when
     * branches 0 to 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("coordinate", "address", "identifier", "name")

    private val nullableNormalizedWgs84CoordinateAdapter: JsonAdapter<NormalizedWgs84Coordinate> =
        moshi.adapter(
            NormalizedWgs84Coordinate::class.java,
            emptySet(),
            "coordinate"
        )

    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(
            Address::class.java,
            emptySet(),
            "address"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "identifier"
        )

    @Volatile
    private var constructorRef: Constructor<RideSharingLocation>? = null

    override fun fromJson(reader: JsonReader): RideSharingLocation {
        var coordinate: NormalizedWgs84Coordinate? = null
        var address: Address? = null
        var identifier: String? = null
        var name: String? = null

        // All bits start set, and branches 1 to 3 clear bits 1 to 3 on reading address, identifier
        // or name, so a set bit marks an absent optional field.
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { 
                    coordinate = nullableNormalizedWgs84CoordinateAdapter.fromJson(reader)
                    // An explicit JSON null for coordinate fails here, while a missing coordinate
                    // key fails later with missingProperty.
                    if (coordinate == null) {
                        throw Util.unexpectedNull(
                            "coordinate",
                            "coordinate",
                            reader
                        )
                    }
                }
                1 -> { 
                    address = nullableAddressAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> { 
                    identifier = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> { 
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // every optional property was read, so the primary constructor suffices
        if (mask == 0xFFFFFFF1.toInt()) {
            if (coordinate == null) {
                throw Util.missingProperty("coordinate",
                    "coordinate",
                    reader)
            }
            return RideSharingLocation(
                coordinate,
                address,
                identifier,
                name
            )
        }

        // Looks up the synthetic constructor that takes the four properties, an int bitmask and a
        // marker argument, then stores it so later calls skip the lookup.
        val localConstructor: Constructor<RideSharingLocation> = constructorRef
            ?: RideSharingLocation::class.java.getDeclaredConstructor(
            NormalizedWgs84Coordinate::class.java,
            Address::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).run {
            constructorRef = this
            this
        }

        if (coordinate == null) {
            throw Util.missingProperty("coordinate",
                "coordinate",
                reader)
        }

        // The bits still set tell the constructor which parameters take their defaults, and the
        // trailing null fills the marker slot. For example, if only coordinate and name are
        // present, mask is 0xFFFFFFF7, so address and identifier default to null.
        return localConstructor.newInstance(
            coordinate,
            address,
            identifier,
            name,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RideSharingLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coordinate")
        nullableNormalizedWgs84CoordinateAdapter.toJson(writer, value_.coordinate)

        writer.name("address")
        nullableAddressAdapter.toJson(writer, value_.address)

        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }


    /**
     * The capacity of 41 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(RideSharingLocation)") }
}

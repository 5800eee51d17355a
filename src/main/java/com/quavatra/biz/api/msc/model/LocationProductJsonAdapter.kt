/*
 * Reads and writes LocationProduct as a JSON object with eight named properties, using one child
 * adapter per property type taken from the Moshi instance passed in. fromJson walks the object by
 * name index and records in a bit mask which optional properties appeared. It then calls either
 * the primary constructor or, when some were absent, a default-argument constructor that is found
 * by reflection and cached across calls. toJson writes the properties in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationProductJsonAdapter(moshi: Moshi) : JsonAdapter<LocationProduct>() {

    /**
     * Index order here drives the when branches in fromJson: 0 is coordinate, through 7 for tspId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coordinate", "name", "address", "identifier", "locationGroupId", "regionCode",
        "tariffRegionCode", "tspId")

    private val coordinateAdapter: JsonAdapter<NormalizedWgs84Coordinate> =
        moshi.adapter(
            NormalizedWgs84Coordinate::class.java, emptySet(), "coordinate")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val addressAdapter: JsonAdapter<Address?> =
        moshi.adapter(Address::class.java, emptySet(), "address")

    /**
     * One nullable String adapter is shared by all five optional string properties.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * The constructor is looked up the first time defaults are needed and is reused after that.
     * Volatile makes a stored value visible to other threads, though two concurrent first calls
     * may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LocationProduct>? = null

    override fun fromJson(reader: JsonReader): LocationProduct {
        // Each bit cleared marks an optional property that was present in the JSON
        var mask0 = -1

        // The required fields are also kept nullable, so that a missing value can be told apart
        // from a real one once the loop ends.
        var coordinate: NormalizedWgs84Coordinate? = null
        var name: String? = null
        var address: Address? = null
        var identifier: String? = null
        var locationGroupId: String? = null
        var regionCode: String? = null
        var tariffRegionCode: String? = null
        var tspId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their values, so extra JSON fields
                    // never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for coordinate or name fails at once, while an absent key
                // fails later in the missing-property checks.
                0 -> coordinate = coordinateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinate", "coordinate", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    address = addressAdapter.fromJson(reader)
                    // This clears bit 2, and the following branches clear bits 3 to 7 in property
                    // order. A key that is present clears its bit even when its value is null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    identifier = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    locationGroupId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    regionCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    tariffRegionCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    tspId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        // With all six optional keys present, mask0 is -1 with bits 2 to 7 cleared, which is
        // 0xffffff03. Bits 0 and 1, which belong to the required fields, are never cleared.
        reader.endObject()
        // All optional properties were present, so no defaults are needed
        if (mask0 == 0xffffff03.toInt()) {
            if (coordinate == null) {
                throw Util.missingProperty("coordinate", "coordinate", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            return LocationProduct(
                coordinate,
                name,
                address,
                identifier,
                locationGroupId,
                regionCode,
                tariffRegionCode,
                tspId
            )
        } else {
            // Example: if only address and identifier are present, mask0 is 0xfffffff3, so this
            // path runs. The Kotlin default-argument constructor takes the mask and fills in the
            // declared defaults for the properties whose bits are still set.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<LocationProduct> = this.constructorRef ?:
            LocationProduct::class.java.getDeclaredConstructor(NormalizedWgs84Coordinate::class.java,
                String::class.java,
                Address::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
            if (coordinate == null) {
                throw Util.missingProperty("coordinate", "coordinate", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            // The trailing null fills the DefaultConstructorMarker parameter that the synthetic
            // constructor signature requires.
            return localConstructor.newInstance(
                coordinate,
                name,
                address,
                identifier,
                locationGroupId,
                regionCode,
                tariffRegionCode,
                tspId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LocationProduct?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Names are written in the same order as the options table, and each value goes through
        // the same adapter that is used for reading.
        writer.beginObject()
        writer.name("coordinate")
        coordinateAdapter.toJson(writer, value_.coordinate)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("locationGroupId")
        stringAdapter.toJson(writer, value_.locationGroupId)
        writer.name("regionCode")
        stringAdapter.toJson(writer, value_.regionCode)
        writer.name("tariffRegionCode")
        stringAdapter.toJson(writer, value_.tariffRegionCode)
        writer.name("tspId")
        stringAdapter.toJson(writer, value_.tspId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LocationProduct)"
    }
}

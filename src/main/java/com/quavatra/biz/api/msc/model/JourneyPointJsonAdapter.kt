/*
 * Converts JourneyPoint to and from a JSON object with five keys, of which only stop is required.
 * fromJson reads keys in any order into locals and tracks in a bit mask which of the four optional
 * keys appeared. After endObject it builds the point either directly or through the cached
 * default-argument constructor, so missing keys keep their declared defaults. toJson writes all
 * five keys in the order of the options table.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Generated adapter for [JourneyPoint].
 */
class JourneyPointJsonAdapter(moshi: Moshi) : JsonAdapter<JourneyPoint>() {
    /**
     * Indexes 0 to 4 from selectName follow this order and line up with the mask bits in fromJson:
     * reading index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stop", "address", "coordinate", "isRequested", "locationId")

    private val stopAdapter: JsonAdapter<JourneyStop> = moshi.adapter(JourneyStop::class.java, emptySet(), "stop")
    private val addressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, emptySet(), "address")
    private val coordinateAdapter: JsonAdapter<NormalizedWgs84Coordinate?> = moshi.adapter(NormalizedWgs84Coordinate::class.java, emptySet(), "coordinate")
    /**
     * javaObjectType requests the boxed Boolean, so the adapter can yield null for isRequested.
     */
    private val isRequestedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequested")
    private val locationIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "locationId")

    @Volatile
    private var canonicalConstructor: Constructor<JourneyPoint>? = null

    override fun fromJson(reader: JsonReader): JourneyPoint {
        var stop       : JourneyStop? = null
        var address    : Address? = null
        var coordinate : NormalizedWgs84Coordinate? = null
        var isRequested: Boolean?  = null
        var locationId : String? = null
        // Bits 1 to 4 stand for address, coordinate, isRequested and locationId; a bit still set
        // at construction means that parameter takes its default.
        var mask                 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for stop fails at once, while a missing stop fails only after the
                // whole object has been read.
                0 -> stop = stopAdapter.fromJson(reader) ?: throw unexpectedNull("stop", "stop", reader)
                1 -> { address = addressAdapter.fromJson(reader)
                    mask = mask and 2.inv() }
                2 -> { coordinate = coordinateAdapter.fromJson(reader)
                    mask = mask and 4.inv() }
                3 -> { isRequested = isRequestedAdapter.fromJson(reader)
                    mask = mask and 8.inv() }
                4 -> { locationId = locationIdAdapter.fromJson(reader)
                    mask = mask and 16.inv() }
                -1 -> { reader.skipName()
                    reader.skipValue() }
            }
        }
        reader.endObject()
        // -31 is -1 minus 2+4+8+16, meaning all four optional keys were seen. With only address
        // and locationId present the mask is -1 & ~2 & ~16 = -19, so coordinate and isRequested
        // fall back to their defaults.
        return if (mask == -31) {
            // All defaulted properties were present, so the primary constructor suffices
            JourneyPoint(
                stop ?: throw missingProperty("stop", "stop", reader),
                address, coordinate, isRequested, locationId
            )
        } else {
            (canonicalConstructor ?:
            JourneyPoint::class.java.getDeclaredConstructor(JourneyStop::class.java, Address::class.java, NormalizedWgs84Coordinate::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { canonicalConstructor = it }).newInstance(
                stop ?: throw missingProperty("stop", "stop", reader),
                address, coordinate, isRequested, locationId,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JourneyPoint?) {
        // A null root value is refused; nullable fields below are still passed to their adapters
        // even when null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("stop")
        stopAdapter.toJson(writer, value_.stop)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("coordinate")
        coordinateAdapter.toJson(writer, value_.coordinate)
        writer.name("isRequested")
        isRequestedAdapter.toJson(writer, value_.isRequested)
        writer.name("locationId")
        locationIdAdapter.toJson(writer, value_.locationId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(JourneyPoint)"
}

/*
 * Converts NormalizedWgs84Coordinate to and from a JSON object holding latitude and longitude
 * numbers, using Moshi's Double adapter for each value. fromJson streams the object into two
 * nullable locals and builds the coordinate only after the closing brace, once both are known.
 * toJson writes the same two keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NormalizedWgs84CoordinateJsonAdapter(moshi: Moshi) : JsonAdapter<NormalizedWgs84Coordinate>() {
    /**
     * The when branches below rely on this order, because selectName returns 0 for latitude and 1
     * for longitude.
     */
    private val options = JsonReader.Options.of("latitude", "longitude")

    /**
     * One adapter serves both fields, since both are non-null doubles.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")

    /**
     * The capacity 47 equals the length of the finished string: 20 + 1 + 25 + 1 characters.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter").append('(').append("NormalizedWgs84Coordinate").append(')') }

    override fun fromJson(reader: JsonReader): NormalizedWgs84Coordinate {
        var latitude: Double? = null
        var longitude: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name yields -1, and both the name and its value are skipped, so extra
            // fields never fail parsing. A repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws immediately instead of being treated as an absent
                // key.
                0    -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                1    -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, so a missing coordinate throws here,
        // after the whole object has been read.
        return NormalizedWgs84Coordinate(
            latitude  = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        )
    }

    override fun toJson(writer: JsonWriter, container: NormalizedWgs84Coordinate?) {
        // A null argument is rejected, so writing a nullable value needs the adapter wrapped with
        // nullSafe().
        val value = container ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }
}

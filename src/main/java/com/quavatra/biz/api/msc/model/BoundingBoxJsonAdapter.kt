/*
 * Moshi adapter that writes a BoundingBox as a JSON object, northEast first and then southWest,
 * and reads it back. Both corners go through one shared Wgs84Coordinate adapter fetched at
 * construction. Unknown keys are skipped. A JSON null or a missing corner raises an exception
 * naming the property.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BoundingBoxJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BoundingBox>() {

    private val options: JsonReader.Options = JsonReader.Options.of("northEast",
        "southWest")

    /**
     * One adapter serves both corners because they share a type; the "northEast" field name only
     * labels this adapter in Moshi's diagnostics and does not change how southWest is encoded.
     */
    private val coordinateAdapter: JsonAdapter<Wgs84Coordinate> = moshi.adapter(Wgs84Coordinate::class.java, emptySet(), "northEast")

    override fun toJson(writer: JsonWriter, value_: BoundingBox?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("northEast")
        coordinateAdapter.toJson(writer, value_.northEast)
        writer.name("southWest")
        coordinateAdapter.toJson(writer, value_.southWest)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BoundingBox {
        var northEast: Wgs84Coordinate? = null
        var southWest: Wgs84Coordinate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> northEast = coordinateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("northEast", "northEast", reader)
                1 -> southWest = coordinateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("southWest", "southWest", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-corner checks run only after the whole object is consumed, so the error
        // reflects the reader position after endObject.
        return BoundingBox(
            northEast = northEast ?: throw Util.missingProperty("northEast", "northEast", reader),
            southWest = southWest ?: throw Util.missingProperty("southWest", "southWest", reader)
        )
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BoundingBox").append(')')
    }
}

/*
 * Reads and writes GeoJsonMultiPolygonGeometry as a JSON object holding a type string and a
 * coordinates array nested four deep. Both are handled by adapters obtained from Moshi at
 * construction. fromJson consumes names in any order and skips unknown ones. It defaults type to
 * MultiPolygon and throws when coordinates are absent or null. The type value is stored as read,
 * whatever it is.
 */
package com.quavatra.android.fluidhub.data.geojson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeoJsonMultiPolygonGeometryJsonAdapter(moshi: Moshi) :
    JsonAdapter<GeoJsonMultiPolygonGeometry>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )
    /**
     * The nesting runs multipolygon, polygon, linear ring, then position, where each position is a
     * list of numbers such as [longitude, latitude]. The boxed Double type is used because list
     * elements must be objects, so Moshi picks the java.lang.Double adapter.
     */
    private val coordinatesAdapter: JsonAdapter<List<List<List<List<Double>>>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, Types.newParameterizedType(
                    List::class.java, Types.newParameterizedType(
                        List::class.java,
                        Types.newParameterizedType(
                            List::class.java,
                            Double::class.javaObjectType
                        )
                    )
                )
            ),
            emptySet(), "coordinates"
        )

    override fun fromJson(reader: JsonReader): GeoJsonMultiPolygonGeometry {
        var type: String? = null
        var coordinates: List<List<List<List<Double>>>>? = null



        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                // Example: [[[[0.0,0.0],[1.0,0.0],[1.0,1.0],[0.0,0.0]]]] parses as one polygon
                // holding one ring of four positions.
                1 -> coordinates = coordinatesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GeoJsonMultiPolygonGeometry(
            type = type ?: "MultiPolygon",
            coordinates = coordinates ?: throw Util.missingProperty(
                "coordinates",
                "coordinates",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeoJsonMultiPolygonGeometry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value_.coordinates)
        writer.endObject()

    }

    override fun toString(): String = "GeneratedJsonAdapter(GeoJsonMultiPolygonGeometry)"
}

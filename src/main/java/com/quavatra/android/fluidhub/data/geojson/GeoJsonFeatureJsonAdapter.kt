/*
 * Reads and writes GeoJsonFeature as a JSON object. The geometry and properties are parsed by the
 * multipolygon and properties adapters looked up in Moshi, so nested parsing is delegated field by
 * field. fromJson accepts keys in any order, keeps the last occurrence of a repeated key and skips
 * unknown ones. Type falls back to Feature, while absent geometry or properties throw a
 * missing-property error. toJson needs a non-null value and writes type, geometry and properties
 * in that order.
 */
package com.quavatra.android.fluidhub.data.geojson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeoJsonFeatureJsonAdapter(moshi: Moshi) :
    JsonAdapter<GeoJsonFeature>() {

    /**
     * Positions map to selectName results: type is 0, geometry 1 and properties 2. Reordering this
     * list requires changing the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "geometry", "properties")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )
    private val geometryAdapter: JsonAdapter<GeoJsonMultiPolygonGeometry> = moshi.adapter(
        GeoJsonMultiPolygonGeometry::class.java, emptySet(),
        "geometry"
    )

    private val propertiesAdapter: JsonAdapter<GeoJsonProperties> = moshi.adapter(
        GeoJsonProperties::class.java, emptySet(),
        "properties"
    )

    override fun fromJson(reader: JsonReader): GeoJsonFeature {
        var type: String? = null
        var geometry: GeoJsonMultiPolygonGeometry? = null
        var properties: GeoJsonProperties? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any known key throws at once, while an absent key is only
            // checked once the object is closed.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> geometry = geometryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("geometry", "geometry", reader)
                2 -> properties = propertiesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("properties", "properties", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"geometry":{...},"properties":{...}} with no type yields type Feature.
        return GeoJsonFeature(
            type = type ?: "Feature",
            geometry = geometry ?: throw Util.missingProperty(
                "geometry", "geometry", reader
            ),
            properties = properties ?: throw Util.missingProperty(
                "properties", "properties", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeoJsonFeature?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("geometry")
        geometryAdapter.toJson(writer, value_.geometry)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeoJsonFeature)"
}

/*
 * Reads and writes GeoJsonFeatureCollection as a JSON object. The type string and the features
 * list are delegated to adapters obtained once from the given Moshi at construction. fromJson
 * walks the object's names and keeps the last value seen for each known key, skipping any other
 * key. A missing type falls back to FeatureCollection, while a missing features list throws.
 * toJson writes both keys, type first.
 */
package com.quavatra.android.fluidhub.data.geojson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeoJsonFeatureCollectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<GeoJsonFeatureCollection>() {

    /**
     * The position of each name sets its selectName result: 0 is type and 1 is features, while any
     * other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "features")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )
    private val featuresAdapter: JsonAdapter<List<GeoJsonFeature>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GeoJsonFeature::class.java
            ),
            emptySet(), "features"
        )

    override fun fromJson(reader: JsonReader): GeoJsonFeatureCollection {
        var type: String? = null
        var features: List<GeoJsonFeature>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                // An explicit JSON null fails here, while an absent key is only checked after the
                // loop.
                1 -> features = featuresAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("features", "features", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"features":[]} with no type yields type FeatureCollection and an empty list.
        return GeoJsonFeatureCollection(
            type = type ?: "FeatureCollection",
            features = features ?: throw Util.missingProperty(
                "features", "features", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeoJsonFeatureCollection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("features")
        featuresAdapter.toJson(writer, value_.features)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeoJsonFeatureCollection)"
}

/*
 * Reads and writes GeoJsonProperties as a JSON object holding just tspId, using a String adapter
 * from Moshi. fromJson skips every other property, so extra keys in a feature's properties object
 * are dropped. It throws if tspId is absent or null, and toJson writes only tspId.
 */
package com.quavatra.android.fluidhub.data.geojson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeoJsonPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<GeoJsonProperties>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tspId")

    private val tspIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "tspId"
    )

    override fun fromJson(reader: JsonReader): GeoJsonProperties {
        var tspId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"tspId":"a","name":"x"} yields GeoJsonProperties(tspId = "a"), and the
                // name pair is skipped.
                0 -> tspId = tspIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tspId", "tspId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // tspId has no default, unlike the type fields in the other adapters, so its absence is
        // always an error.
        return GeoJsonProperties(
            tspId = tspId ?: throw Util.missingProperty(
                "tspId",
                "tspId",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeoJsonProperties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tspId")
        tspIdAdapter.toJson(writer, value_.tspId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeoJsonProperties)"
}

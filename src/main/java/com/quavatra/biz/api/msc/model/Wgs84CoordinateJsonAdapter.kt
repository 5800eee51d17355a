/*
 * Reads and writes Wgs84Coordinate as a JSON object with numeric latitude and longitude keys. Both
 * fields are required and non-null: a JSON null fails at once, an absent key fails after the
 * object closes, and unknown keys are skipped.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Wgs84CoordinateJsonAdapter(moshi: Moshi) : JsonAdapter<Wgs84Coordinate>() {

    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    /**
     * One Double adapter serves both fields, since they share a type.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")

    override fun toJson(writer: JsonWriter, value: Wgs84Coordinate?) {
        // Nulls are rejected here; callers that need them wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Wgs84Coordinate {
        reader.beginObject()

        var latitude: Double? = null
        var longitude: Double? = null
        // If a key repeats, the last value read wins.
        while (reader.hasNext()) {
            @Suppress("DuplicatedCode")
            when (reader.selectName(options)) {
                -1 -> {
                    // Calling skipName before skipValue drops both halves of an unrecognized
                    // entry, leaving the reader at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                        "latitude", reader)
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                        "longitude", reader)
                }
            }
        }
        reader.endObject()
        // The missing-key checks run after endObject, so every key has been seen before a field is
        // declared absent.
        return Wgs84Coordinate(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(Wgs84Coordinate)"
}

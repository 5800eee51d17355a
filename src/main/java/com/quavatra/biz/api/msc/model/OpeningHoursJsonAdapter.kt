/*
 * Converts OpeningHours to and from a JSON object with the string fields "closing" and "opening".
 * One String adapter from Moshi serves both fields. toJson always writes closing and then opening,
 * while fromJson accepts them in any order, skips other names and requires both to be present and
 * non-null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OpeningHoursJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningHours>() {

    private val options: JsonReader.Options = JsonReader.Options.of("closing", "opening")

    /**
     * One adapter can serve both fields because both are non-null Strings with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "closing")

    override fun toJson(writer: JsonWriter, value_: OpeningHours?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("closing")
        stringAdapter.toJson(writer, value_.closing)
        writer.name("opening")
        stringAdapter.toJson(writer, value_.opening)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OpeningHours {
        var closing: String? = null
        var opening: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "closing", 1 for "opening" and -1 for any other name,
            // following the order given to Options.of.
            when (reader.selectName(options)) {
                0 -> {
                    closing = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "closing",
                        "closing",
                        reader
                    )
                }

                1 -> {
                    opening = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "opening",
                        "opening",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the unrecognised name together with its whole value, including nested
                    // objects or arrays, so extra fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"opening":"09:00"} ends the loop with closing still null, so it fails here
        // with missingProperty for "closing".
        return OpeningHours(
            closing = closing ?: throw missingProperty("closing", "closing", reader),
            opening = opening ?: throw missingProperty("opening", "opening", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"OpeningHours"})"
}

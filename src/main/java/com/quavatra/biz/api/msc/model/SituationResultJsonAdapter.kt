/*
 * Converts SituationResult to and from JSON through one required situations member, handing the
 * list to a Moshi list adapter for Situation. All other members are skipped on read, and toJson
 * writes only situations.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SituationResultJsonAdapter(moshi: Moshi) : JsonAdapter<SituationResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("situations")

    /**
     * MutableList and List both map to java.util.List at runtime, so this asks for the same list
     * type that the property declares.
     */
    private val situationsAdapter: JsonAdapter<List<Situation>> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, Situation::class.java),
        emptySet(), "situations")

    override fun fromJson(reader: JsonReader): SituationResult {
        var situations: List<Situation>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    situations = situationsAdapter.fromJson(reader)
                    // An explicit null for situations fails here. A missing member fails only once
                    // the whole object has been read, when the result is built.
                    situations ?: throw Util.unexpectedNull(
                        "situations",
                        "situations",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        return SituationResult(
            situations ?: throw Util.missingProperty("situations", "situations", reader)
        )
    }

    /**
     * The value passed in must not be null.
     */
    override fun toJson(writer: JsonWriter, value_: SituationResult?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("situations")
        situationsAdapter.toJson(writer, value_.situations)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SituationResult)"
    }
}

/*
 * Converts OpeningHoursEntry to and from a JSON object with the keys "key" and "openingHours".
 * Each value goes through an adapter taken from the Moshi instance once, at construction. Writing
 * rejects a null entry. Reading collects both fields in any order, skips unknown names, and fails
 * if a field is null or absent.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OpeningHoursEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpeningHoursEntry>() {
    /**
     * The order here fixes the numbers that selectName returns: 0 for "key", 1 for "openingHours"
     * and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "openingHours")

    private val keyAdapter: JsonAdapter<DayOfWeek> =
        moshi.adapter(DayOfWeek::class.java, emptySet(), "key")

    private val openingHoursAdapter: JsonAdapter<OpeningHours> =
        moshi.adapter(OpeningHours::class.java, emptySet(), "openingHours")

    override fun toJson(writer: JsonWriter, value_: OpeningHoursEntry?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, value_.key)
        writer.name("openingHours")
        openingHoursAdapter.toJson(writer, value_.openingHours)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OpeningHoursEntry {
        var key: DayOfWeek? = null
        var openingHours: OpeningHours? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull. A duplicate name
                    // simply overwrites the earlier value.
                    key =
                        keyAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "key",
                            "key",
                            reader
                        )
                }

                1 -> {
                    openingHours =
                        openingHoursAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "openingHours",
                            "openingHours",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked only after endObject, and "key" is checked first. For
        // example, {} fails on "key" even though "openingHours" is also absent.
        return OpeningHoursEntry(
            key = key ?: throw missingProperty("key", "key", reader),
            openingHours = openingHours ?: throw missingProperty(
                "openingHours",
                "openingHours",
                reader
            )
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"OpeningHoursEntry"})"
}

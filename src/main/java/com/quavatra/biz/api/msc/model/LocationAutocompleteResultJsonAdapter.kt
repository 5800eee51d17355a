/*
 * Turns LocationAutocompleteResult into JSON and back by streaming, with nested values handed to
 * adapters fetched once from the given Moshi instance. Reading matches keys against a fixed
 * options table, skips unknown keys, and requires both fields. A JSON null or a missing key throws
 * instead of falling back to a default. Writing always emits both fields in the same fixed order
 * and rejects a null value.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
@OptIn(ExperimentalStdlibApi::class)
class LocationAutocompleteResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationAutocompleteResult>() {
    /**
     * The position of each name here is what `selectName` returns in `fromJson`: 0 means
     * candidates and 1 means searchSession.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("candidates", "searchSession")

    /**
     * Resolved once for `List<LocationCandidate>` with no qualifier annotations; the field name is
     * passed so Moshi can name it in errors.
     */
    private val candidatesAdapter: JsonAdapter<List<LocationCandidate>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            LocationCandidate::class.java,
        ),
        emptySet(),
        "candidates",
    )

    private val searchSessionAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "searchSession",
    )

    override fun fromJson(reader: JsonReader): LocationAutocompleteResult {
        var candidates: List<LocationCandidate>? = null
        var searchSession: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // match simply reassigns the local variable.
            when (reader.selectName(options)) {
                0 -> candidates = candidatesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("candidates", "candidates", reader)

                1 -> searchSession = searchSessionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("searchSession", "searchSession", reader)

                -1 -> {
                    // A result of -1 means the key is not in the options table. Both the name and
                    // its value are consumed so the reader moves on to the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are checked only after the whole object is read. For example,
        // `{"candidates":[]}` has no searchSession key and throws `missingProperty`.
        return LocationAutocompleteResult(
            candidates = candidates ?: throw Util.missingProperty("candidates", "candidates", reader),
            searchSession
                ?: throw Util.missingProperty("searchSession", "searchSession", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationAutocompleteResult?) {
        // A null value is rejected here; callers that need nulls wrap this adapter with
        // `nullSafe()`.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("candidates")
        candidatesAdapter.toJson(writer, value_.candidates)
        writer.name("searchSession")
        searchSessionAdapter.toJson(writer, value_.searchSession)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("LocationAutocompleteResult").append(')')
    }
}

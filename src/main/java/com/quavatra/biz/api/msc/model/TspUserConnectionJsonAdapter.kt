/*
 * Converts JSON objects with a state and a supportedTypes list to and from TspUserConnection with
 * Moshi. Both properties are required: a JSON null throws during reading, and an absent key throws
 * once the object has ended.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TspUserConnectionJsonAdapter(moshi: Moshi) : JsonAdapter<TspUserConnection>() {

    private val stateAdapter: JsonAdapter<TspUserConnection.State> = moshi.adapter(
        TspUserConnection.State::class.java,
        emptySet(),
        "state",
    )

    /**
     * The element type is nullable, so a null inside the list is passed through, and only a null
     * list is rejected.
     */
    private val supportedTypesAdapter: JsonAdapter<List<TspUserConnection.SupportedTypes?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TspUserConnection.SupportedTypes::class.java),
        emptySet(),
        "supportedTypes",
    )

    private val options: JsonReader.Options = JsonReader.Options.of(
        "state",
        "supportedTypes",
    )

    override fun fromJson(reader: JsonReader): TspUserConnection {
        var state: TspUserConnection.State? = null
        var supportedTypes: List<TspUserConnection.SupportedTypes?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    state = stateAdapter.fromJson(reader)
                    if (state == null) {
                        throw unexpectedNull("state", "state", reader)
                    }
                }
                1 -> {
                    supportedTypes = supportedTypesAdapter.fromJson(reader)
                    if (supportedTypes == null) {
                        throw unexpectedNull("supportedTypes", "supportedTypes", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so a missing state is reported before a
        // missing supportedTypes.
        if (state == null) {
            throw missingProperty("state", "state", reader)
        }
        if (supportedTypes == null) {
            throw missingProperty("supportedTypes", "supportedTypes", reader)
        }
        return TspUserConnection(
            state = state,
            supportedTypes = supportedTypes,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TspUserConnection?) {
        if (value_ == null) {
            // A null value itself is rejected; wrap with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("supportedTypes")
        supportedTypesAdapter.toJson(writer, value_.supportedTypes)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of the result: 21 for the prefix, 17 for the name and 1 for the
        // parenthesis.
        return StringBuilder(39).apply {
            append("GeneratedJsonAdapter(").append("TspUserConnection").append(')')
        }.toString()
    }
}

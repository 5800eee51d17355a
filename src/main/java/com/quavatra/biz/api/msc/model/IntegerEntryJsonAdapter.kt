/*
 * Converts IntegerEntry to and from a JSON object with the keys "integer" and "key", both required
 * and non-null. fromJson walks the object's names through the options table into local variables
 * and builds the entry only after endObject, so keys may come in any order. toJson writes both
 * keys in fixed order through the two delegate adapters.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated adapter for [IntegerEntry].
 */
class IntegerEntryJsonAdapter(moshi: Moshi) : JsonAdapter<IntegerEntry>() {
    /**
     * Name order fixes the indexes selectName returns: 0 for "integer", 1 for "key", and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("integer", "key")

    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "integer")
    private val keyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): IntegerEntry {
        var integer: Int? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key fails later in
                // missingProperty; a repeated key keeps its last value.
                0 -> integer = integerAdapter.fromJson(reader) ?: throw unexpectedNull("integer", "integer", reader)

                1 -> key = keyAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)

                -1 -> {
                    // selectName leaves an unknown name unread, so the name must be skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IntegerEntry(
            integer ?: throw missingProperty("integer", "integer", reader),
            key ?: throw missingProperty("key", "key", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: IntegerEntry?) {
        // A null root value is refused rather than written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("integer")
        integerAdapter.toJson(writer, value_.integer)
        writer.name("key")
        keyAdapter.toJson(writer, value_.key)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(IntegerEntry)"
}

/*
 * Reads and writes NewsEntryDetailsParentChannel as a JSON object holding a single "id" string,
 * and hands the string itself to Moshi's String adapter. fromJson and toJson mirror each other, so
 * an object written here reads back to an equal value.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NewsEntryDetailsParentChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsEntryDetailsParentChannel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    override fun toJson(writer: JsonWriter, value_: NewsEntryDetailsParentChannel?) {
        // A null value is rejected here rather than being written as JSON null.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NewsEntryDetailsParentChannel {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "id" key overwrites the earlier value, and an explicit null fails at
                // once.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "id" key, such as {}, fails here.
        return NewsEntryDetailsParentChannel(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * 51 is the exact length of the result: 21 characters of prefix, 29 of the name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NewsEntryDetailsParentChannel").append(')')
    }
}

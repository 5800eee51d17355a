/*
 * Reads and writes LogBookEntryIds as a JSON object with a single ids array of strings, through
 * one List<String> adapter obtained from Moshi at construction.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LogBookEntryIdsJsonAdapter(moshi: Moshi) : JsonAdapter<LogBookEntryIds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ids")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "ids"
    )

    override fun toString(): String = "GeneratedJsonAdapter(LogBookEntryIds)".toString()

    override fun fromJson(reader: JsonReader): LogBookEntryIds {
        var ids: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for ids fails here, while a missing ids key fails only after
                // the object closes; a repeated key keeps the last array.
                0 -> ids = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ids",
                    "ids", reader
                )

                -1 -> {
                    // Any other key is skipped along with its value, so {"ids":["a"],"x":1} still
                    // yields ids [a].
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LogBookEntryIds(
            ids = ids ?: throw Util.missingProperty("ids", "ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LogBookEntryIds?) {
        // Null input throws instead of being written as JSON null; wrapping the adapter with
        // nullSafe() handles null before this check is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        listOfStringAdapter.toJson(writer, value.ids)
        writer.endObject()
    }
}

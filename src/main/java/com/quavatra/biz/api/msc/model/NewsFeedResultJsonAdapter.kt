/*
 * Reads and writes NewsFeedResult as a JSON object with one required key, newsFeedEntries, and
 * delegates the array to a Moshi adapter for List<NewsFeedEntry>. fromJson skips unknown keys. It
 * fails with unexpectedNull on an explicit null and with missingProperty when the key never
 * appears.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewsFeedResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsFeedResult>() {

    override fun toJson(writer: JsonWriter, value_: NewsFeedResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newsFeedEntries")
        listOfNewsFeedEntryAdapter.toJson(writer, value_.newsFeedEntries)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(NewsFeedResult)") }
    override fun fromJson(reader: JsonReader): NewsFeedResult {
        var newsFeedEntries: List<NewsFeedEntry>? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> newsFeedEntries = listOfNewsFeedEntryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "newsFeedEntries", "newsFeedEntries", reader
                    )
            }
        }
        reader.endObject()
        // The single property declares no default, so the primary constructor is always used and
        // no mask or reflective constructor is needed.
        return NewsFeedResult(
            newsFeedEntries ?: throw Util.missingProperty(
                "newsFeedEntries", "newsFeedEntries", reader
            )
        )
    }

    private val options: JsonReader.Options = JsonReader.Options.of("newsFeedEntries")
    /**
     * The parameterized type keeps the element type, so each array item is read and written
     * through the adapter Moshi provides for NewsFeedEntry.
     */
    private val listOfNewsFeedEntryAdapter: JsonAdapter<List<NewsFeedEntry>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NewsFeedEntry::class.java
        ),
        emptySet(),
        "newsFeedEntries"
    )
}

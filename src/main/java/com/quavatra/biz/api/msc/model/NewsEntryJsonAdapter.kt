/*
 * Reads and writes NewsEntry as a JSON object whose "id", "title" and "publishedAt" keys are all
 * required and may not be null. The two strings share one String adapter, and the timestamp goes
 * through the OffsetDateTime adapter that the Moshi instance supplies. toJson always writes all
 * three keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.time.OffsetDateTime

class NewsEntryJsonAdapter(moshi: Moshi) : JsonAdapter<NewsEntry>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "publishedAt")

    /**
     * This one adapter serves both id and title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "publishedAt")

    override fun toJson(writer: JsonWriter, value_: NewsEntry?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("publishedAt")
        offsetDateTimeAdapter.toJson(writer, value_.publishedAt)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NewsEntry {
        var id: String? = null
        var title: String? = null
        var publishedAt: OffsetDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns the key's position in options, or -1 for a key that is not
                // listed. A repeated key overwrites the earlier value, and an explicit null throws
                // at once.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                2 -> publishedAt = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "publishedAt", "publishedAt", reader
                )
                -1 -> {
                    // Unknown keys and their values, nested objects included, are skipped without
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each field is checked only after the object closes, so keys may come in any order. A
        // missing key throws here; for example, {"id":"a","title":"b"} fails on publishedAt.
        return NewsEntry(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            publishedAt = publishedAt ?: throw Util.missingProperty(
                "publishedAt", "publishedAt", reader
            )
        )
    }

    /**
     * 31 is the exact length of the result: 21 characters of prefix, 9 of the name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NewsEntry").append(')')
    }
}

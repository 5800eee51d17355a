/*
 * Converts NewsEntryBase to and from a JSON object with the keys id, title and publishedAt,
 * handing each value to a Moshi adapter obtained once at construction. fromJson collects the three
 * values in any key order into nullable locals and builds the entry only after the object closes.
 * A missing or null field therefore fails with a JSON data error rather than producing a
 * half-filled object. toJson writes the keys back in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.time.OffsetDateTime

class NewsEntryBaseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsEntryBase>() {
    /**
     * selectName returns the index of a matching key in this list, 0 to 2, or -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "publishedAt")

    /**
     * One String adapter serves both id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val publishedAtAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
        emptySet(), "publishedAt")

    /**
     * Capacity 35 is exactly the length of the finished text.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NewsEntryBase").append(')')
    }

    override fun fromJson(reader: JsonReader): NewsEntryBase {
        var id: String? = null
        var title: String? = null
        var publishedAt: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here; a repeated key simply overwrites the earlier
                // value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                        reader)
                2 -> publishedAt = publishedAtAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "publishedAt", "publishedAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewsEntryBase(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            publishedAt = publishedAt ?: throw missingProperty("publishedAt", "publishedAt",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NewsEntryBase?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("publishedAt")
        publishedAtAdapter.toJson(writer, value.publishedAt)
        writer.endObject()
    }
}

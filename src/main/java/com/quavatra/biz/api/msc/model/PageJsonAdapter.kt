/*
 * Converts Page to and from a JSON object with Moshi. While reading, the three integer keys go
 * into local slots, and the Page is built only after the whole object has been read. Reading and
 * writing share one Int adapter obtained from the Moshi instance passed in.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class PageJsonAdapter(moshi: Moshi) : JsonAdapter<Page>() {

    private val options: JsonReader.Options = JsonReader.Options.of("page", "pageSize", "totalSize")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    override fun fromJson(reader: JsonReader): Page {
        var page: Int? = null
        var pageSize: Int? = null
        var totalSize: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, so branches 0 to 2 must
            // follow the order page, pageSize, totalSize. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                1 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                2 -> totalSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalSize", "totalSize", reader)
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its slot null and fails here with missingProperty,
        // while an explicit JSON null has already failed above with unexpectedNull.
        return Page(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
            totalSize = totalSize ?: throw Util.missingProperty("totalSize", "totalSize", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Page?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value.page)

        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)

        writer.name("totalSize")
        intAdapter.toJson(writer, value.totalSize)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 26 equals the length of the appended text.
        return buildString(26) { append("GeneratedJsonAdapter(Page)") }
    }
}

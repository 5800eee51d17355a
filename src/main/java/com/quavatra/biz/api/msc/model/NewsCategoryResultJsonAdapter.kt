/*
 * Converts NewsCategoryResult to and from JSON objects in one streaming pass, following the same
 * pattern as NewsCategoryJsonAdapter plus a fifth, list-valued field. The list is handled by an
 * adapter Moshi resolves for List<NewsEntry>, so how each entry is parsed depends on the adapter
 * Moshi supplies for NewsEntry. All five fields are required and non-null on read, and all five
 * are written in declaration order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewsCategoryResultJsonAdapter(moshi: Moshi) : JsonAdapter<NewsCategoryResult>() {

    /**
     * Indices 0 to 4 match the when branches in fromJson; keep both in the same order.
     */
    private val options = JsonReader.Options.of("id", "title", "subtitle", "iconName", "newsEntries")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Built from a parameterized type because List::class.java alone would lose the element type
     * NewsEntry.
     */
    private val newsEntriesAdapter = moshi.adapter<List<NewsEntry>>(
            Types.newParameterizedType(List::class.java, NewsEntry::class.java),
            emptySet(), "newsEntries"
    )

    override fun fromJson(reader: JsonReader): NewsCategoryResult {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var iconName: String? = null
        var newsEntries: List<NewsEntry>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                3 -> iconName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iconName", "iconName", reader)
                // An empty JSON array yields an empty list and is accepted; only an explicit null
                // or an absent key fails.
                4 -> newsEntries = newsEntriesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newsEntries", "newsEntries", reader)
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several fields are missing the error names the
        // first, id before title and so on.
        return NewsCategoryResult(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                iconName = iconName ?: throw Util.missingProperty("iconName", "iconName", reader),
                newsEntries = newsEntries ?: throw Util.missingProperty("newsEntries", "newsEntries", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewsCategoryResult?) {
        // Null is rejected rather than written as JSON null; callers who need that wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("iconName")
        stringAdapter.toJson(writer, value_.iconName)
        writer.name("newsEntries")
        // Hands the whole array to the list adapter, which writes each element through the adapter
        // Moshi resolved for NewsEntry.
        newsEntriesAdapter.toJson(writer, value_.newsEntries)
        writer.endObject()
    }

    /**
     * 40 equals the length of "GeneratedJsonAdapter(NewsCategoryResult)": 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NewsCategoryResult").append(')')
    }
    
}

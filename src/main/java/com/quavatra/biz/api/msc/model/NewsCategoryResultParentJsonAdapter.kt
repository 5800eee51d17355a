/*
 * Converts NewsCategoryResultParent to and from a JSON object whose only recognised key is
 * "newsEntries", handing the list itself to a List<NewsEntry> adapter obtained from the supplied
 * Moshi instance. Reading skips unknown keys and throws if "newsEntries" is absent or an explicit
 * JSON null, so every returned object has a non-null list.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewsCategoryResultParentJsonAdapter(moshi: Moshi) : JsonAdapter<NewsCategoryResultParent>() {
    /**
     * selectName returns 0 for "newsEntries" and -1 for any name not in this set.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newsEntries")
    private val newsEntriesAdapter: JsonAdapter<List<NewsEntry>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NewsEntry::class.java
        ), emptySet(), "newsEntries"
    )

    override fun toJson(writer: JsonWriter, value_: NewsCategoryResultParent?) {
        if (value_ == null) {
            // A null top-level value is rejected here; only a nullSafe() wrapper lets null be
            // written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newsEntries")
        newsEntriesAdapter.toJson(writer, value_.newsEntries)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NewsCategoryResultParent {
        reader.beginObject()
        var newsEntries: List<NewsEntry>? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                // If the key appears more than once, the last value wins; an explicit JSON null
                // throws at once instead of leaving the variable null.
                0 -> newsEntries = newsEntriesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newsEntries", "newsEntries", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The local is still null only when the key never appeared, which is reported as a missing
        // property after the object is fully consumed.
        return NewsCategoryResultParent(
            newsEntries = newsEntries
                ?: throw Util.missingProperty("newsEntries", "newsEntries", reader)
        )
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NewsCategoryResultParent").append(')')
    }
}

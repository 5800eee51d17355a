/*
 * Converts LogBookResult to and from a JSON object holding an "entries" array and a "page" object.
 * The list and the page are each delegated to a Moshi adapter built once at construction. In
 * fromJson, other keys are skipped, a JSON null for either key fails at once, and a missing key
 * fails after endObject. toJson writes entries and then page.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LogBookResultJsonAdapter(moshi: Moshi) : JsonAdapter<LogBookResult>() {
    /**
     * "entries" is index 0 and "page" is index 1, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entries", "page")

    /**
     * Uses a parameterized List<LogBookEntry> type so Moshi picks an adapter that converts each
     * element as a LogBookEntry.
     */
    private val propertyEntriesAdapter: JsonAdapter<List<LogBookEntry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LogBookEntry::class.java),
        emptySet(), "propertyEntries")

    private val pageAdapter: JsonAdapter<Page> = moshi.adapter(Page::class.java,
        emptySet(), "page")

    @Suppress("NullableProblems", "UNCHECKED_CAST", "UnusedDeclaration")
    override fun toString(): String = buildString(35) {
            // Capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for
            // LogBookResult, and 1 for the closing parenthesis.
            append("GeneratedJsonAdapter(").append("LogBookResult").append(')') }

    override fun fromJson(reader: JsonReader): LogBookResult {
        var propertyEntries: List<LogBookEntry>? = null
        var page: Page? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Error messages name both the property, propertyEntries, and the JSON key,
                    // entries, because the two differ.
                    propertyEntries = propertyEntriesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("propertyEntries",
                        "entries", reader)
                }

                1 -> {
                    page = pageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("page",
                        "page", reader)
                }
            }
        }
        reader.endObject()

        // An empty entries array is accepted and gives an empty list; only an absent key or a JSON
        // null is rejected.
        return LogBookResult(
            propertyEntries = propertyEntries ?: throw Util.missingProperty("propertyEntries", "entries", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogBookResult?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        // Writes the JSON key "entries", not the property name, so the output can be read back by
        // fromJson.
        name("entries")
        propertyEntriesAdapter.toJson(writer, value_.propertyEntries)
        name("page")
        pageAdapter.toJson(writer, value_.page)
        endObject()
    }
}

/*
 * Converts LocksResult to and from a JSON object with the keys locks and page, using Moshi
 * adapters for List<Lock> and Page that are looked up once in the constructor. Reading collects
 * both fields while walking the object and builds the result only after the closing brace. A
 * missing key is therefore reported at the end, while an explicit null is reported as soon as it
 * is read.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocksResultJsonAdapter(moshi: Moshi) : JsonAdapter<LocksResult>() {
    /**
     * The key order here fixes the indices that selectName returns in fromJson: 0 for locks, 1 for
     * page, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locks", "page")

    private val nullableListOfLockAdapter: JsonAdapter<List<Lock>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Lock::class.java
        ), emptySet(), "locks"
    )

    private val nullablePageAdapter: JsonAdapter<Page> = moshi.adapter(
        Page::class.java, emptySet(), "page"
    )

    override fun toString(): String = "GeneratedJsonAdapter(LocksResult)".toString()

    override fun fromJson(reader: JsonReader): LocksResult {
        var locks: List<Lock>? = null
        var page: Page? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> locks = nullableListOfLockAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "locks",
                    "locks",
                    reader
                )

                1 -> page = nullablePageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "page",
                    "page",
                    reader
                )

                -1 -> {
                    // An unknown key is dropped together with its whole value, so extra fields do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocksResult(
            locks = locks ?: throw Util.missingProperty("locks", "locks", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocksResult?) {
        // Writing a null value throws here; an adapter wrapped with nullSafe() writes JSON null
        // before this point is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locks")
        nullableListOfLockAdapter.toJson(writer, value.locks)
        writer.name("page")
        nullablePageAdapter.toJson(writer, value.page)
        writer.endObject()
    }
}

/*
 * Converts NewsCategory to and from JSON objects in one streaming pass, collecting each field into
 * a nullable local before building the immutable object. Unknown keys are skipped. An explicit
 * null for any field fails at once, and a field that never appears fails after the object ends.
 * Writing always emits all four keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewsCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<NewsCategory>() {

    /**
     * Option indices 0 to 3 correspond to the when branches in fromJson, so reordering these names
     * means reordering the branches too.
     */
    private val options = JsonReader.Options.of("id", "title", "subtitle", "iconName")

    /**
     * One String adapter serves all four fields; the "id" argument is used for error reporting.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): NewsCategory {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var iconName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching option or -1; a key repeated in the input
            // overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                3 -> iconName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iconName", "iconName", reader)
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here was absent from the object, e.g.
        // {"id":"a","title":"b","subtitle":"c"} fails with missingProperty for iconName.
        return NewsCategory(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                iconName = iconName ?: throw Util.missingProperty("iconName", "iconName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewsCategory?) {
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
        writer.endObject()
    }

    /**
     * The capacity 34 is exactly the length of "GeneratedJsonAdapter(NewsCategory)": 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("NewsCategory").append(')')
    }
    
}

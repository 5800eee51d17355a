/*
 * Reads and writes ProductBaseItemDetailsLocation as a JSON object with one required "name" key. A
 * JSON null for "name" fails at once with unexpectedNull. An object that lacks the key fails after
 * endObject with missingProperty. Other keys are skipped.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductBaseItemDetailsLocationJsonAdapter(moshi: Moshi): JsonAdapter<ProductBaseItemDetailsLocation>() {
    private val options = JsonReader.Options.of("name")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toJson(writer: JsonWriter, value_: ProductBaseItemDetailsLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(ProductBaseItemDetailsLocation)")
    }

    override fun fromJson(reader: JsonReader): ProductBaseItemDetailsLocation {
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If "name" appears twice, the later value replaces the earlier one.
                0 -> { name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader) }
            }
        }
        reader.endObject()
        // This null check runs only after the whole object is consumed, so the error is raised
        // with the reader positioned past the object.
        return ProductBaseItemDetailsLocation(name ?: throw Util.missingProperty("name", "name", reader))
    }
}

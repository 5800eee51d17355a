/*
 * Converts ProductBaseRoomDetailsLocation to and from a JSON object whose "name" member is
 * required; unknown members are skipped on read, and only "name" is written back.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductBaseRoomDetailsLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBaseRoomDetailsLocation>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    /**
     * 52 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ProductBaseRoomDetailsLocation").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductBaseRoomDetailsLocation {
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for name fails here at once; if the key repeats, the last
                // value wins.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching here with no "name" key fails through missingProperty, after the whole object
        // has been consumed.
        return ProductBaseRoomDetailsLocation(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductBaseRoomDetailsLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }
}

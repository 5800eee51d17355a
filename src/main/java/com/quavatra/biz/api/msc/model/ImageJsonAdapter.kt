/*
 * Converts Image to and from a JSON object with one required content key. The JSON form of the
 * bytes comes from whatever adapter the supplied Moshi returns for ByteArray. This class only
 * wraps that value in an object.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val byteArrayAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java,
        kotlin.collections.emptySet(), "content")

    override fun toJson(
        writer: JsonWriter,
        value_: Image?
    ) {
        // Null images are refused rather than written as JSON null; use nullSafe for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        byteArrayAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Image {
        var content: ByteArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only content is matched. Every other key is skipped with its value, and a
                // repeated content key keeps the last value read.
                0 -> content = byteArrayAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Image(
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    /**
     * 27 is the exact length of the result: 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Image").append(')')
    }
}

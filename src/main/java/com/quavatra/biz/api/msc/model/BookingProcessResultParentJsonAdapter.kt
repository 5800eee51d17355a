/*
 * Reads and writes BookingProcessResultParent as a JSON object with one required boolean "success"
 * key. The boolean itself is handled by an adapter obtained from the Moshi instance given at
 * construction.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class BookingProcessResultParentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingProcessResultParent>() {

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BookingProcessResultParent").append(')')
    }

    private val options = JsonReader.Options.of("success")
    private val successAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): BookingProcessResultParent {
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any other
            // key; that key's name and value are skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails at once, and a repeated key just overwrites the
                // earlier value.
                0 ->
                    success = successAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "success",
                        "success",
                        reader
                    )
            }
        }
        reader.endObject()

        // A null here means the key never appeared; for example, {} throws a missing-property
        // error.
        return BookingProcessResultParent(
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingProcessResultParent?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}

/*
 * Converts LockFinalizeRequest to and from a JSON object with the keys requestReference and
 * result. fromJson collects both values in any order, skips unknown keys, and throws if either
 * value is null or missing. toJson writes requestReference and then result. The bytes are encoded
 * by the ByteArray adapter that the Moshi instance provides.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LockFinalizeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LockFinalizeRequest>() {

    /**
     * The list order sets the indices selectName returns: 0 for requestReference and 1 for result.
     */
    private val options = JsonReader.Options.of("requestReference", "result")
    private val requestReferenceAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestReference")
    private val resultAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): LockFinalizeRequest? {
        reader.beginObject()

        var requestReference: String? = null
        var result: ByteArray? = null

        while (reader.hasNext()) {
            // -1 marks an unrecognised key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails here instead of leaving the field unset; a duplicate key
                // overwrites the earlier value.
                0 -> requestReference = requestReferenceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requestReference", "requestReference", reader)

                1 -> result = resultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()
        // A key that is still unset after the whole object is read, for example result absent,
        // throws missingProperty.
        return LockFinalizeRequest(
            requestReference ?: throw Util.missingProperty("requestReference", "requestReference", reader),
            result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LockFinalizeRequest?) {
        // A null object is refused; use nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestReference")
        requestReferenceAdapter.toJson(writer, value_.requestReference)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * 41 is the length of GeneratedJsonAdapter(LockFinalizeRequest): 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("LockFinalizeRequest").append(')') }
}

/*
 * Reads and writes LockConnectCommandRequest as a JSON object whose one key is
 * advertiseIdentifier. fromJson skips any other keys and fails if the value is null or the key
 * never appears. toJson writes just that key.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LockConnectCommandRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LockConnectCommandRequest>() {

    private val options = JsonReader.Options.of("advertiseIdentifier")
    private val advertiseIdentifierAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "advertiseIdentifier")

    override fun fromJson(reader: JsonReader): LockConnectCommandRequest? {
        reader.beginObject()
        var advertiseIdentifier: String? = null
        while (reader.hasNext()) {
            // An index of 0 means advertiseIdentifier; -1 means an unknown key, which is skipped
            // together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails immediately, and a repeated key keeps its last value.
                0 -> advertiseIdentifier = advertiseIdentifierAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("advertiseIdentifier", "advertiseIdentifier", reader)
            }
        }
        reader.endObject()
        // An object without the key, such as {}, reaches this point with a null variable and
        // throws missingProperty.
        return LockConnectCommandRequest(
            advertiseIdentifier
                ?: throw Util.missingProperty("advertiseIdentifier", "advertiseIdentifier", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LockConnectCommandRequest?) {
        // A null value throws here unless the adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advertiseIdentifier")
        advertiseIdentifierAdapter.toJson(writer, value_.advertiseIdentifier)
        writer.endObject()
    }

    /**
     * 47 matches GeneratedJsonAdapter(LockConnectCommandRequest): 21 + 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("LockConnectCommandRequest").append(')') }
}

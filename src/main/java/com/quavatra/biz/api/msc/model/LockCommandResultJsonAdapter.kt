/*
 * Converts LockCommandResult to and from a JSON object with the keys command and requestReference.
 * fromJson accepts the keys in any order, skips unknown ones, and builds the object only after the
 * object closes, failing if either value is null or absent. toJson always writes both keys in a
 * fixed order. The byte array's JSON form is whatever ByteArray adapter the Moshi instance
 * supplies.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LockCommandResultJsonAdapter(moshi: Moshi) : JsonAdapter<LockCommandResult>() {

    /**
     * The position in this list is the index selectName returns: 0 for command and 1 for
     * requestReference.
     */
    private val options = JsonReader.Options.of("command", "requestReference")
    private val commandAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java, emptySet(), "command")
    private val requestReferenceAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestReference")

    override fun fromJson(reader: JsonReader): LockCommandResult? {
        reader.beginObject()

        var command: ByteArray? = null
        var requestReference: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for an unrecognised key, so that key and its whole value are
            // skipped and extra fields do not cause a failure.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails at once; if a key appears twice, the later value
                // replaces the earlier one.
                0 -> command = commandAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("command", "command", reader)

                1 -> requestReference = requestReferenceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requestReference", "requestReference", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, which is reported here as a missing
        // property.
        return LockCommandResult(
            command ?: throw Util.missingProperty("command", "command", reader),
            requestReference ?: throw Util.missingProperty("requestReference", "requestReference", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LockCommandResult?) {
        // Null values are rejected here; a nullSafe() wrapper writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("command")
        commandAdapter.toJson(writer, value_.command)
        writer.name("requestReference")
        requestReferenceAdapter.toJson(writer, value_.requestReference)
        writer.endObject()
    }

    /**
     * 39 is the exact length of GeneratedJsonAdapter(LockCommandResult): 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("LockCommandResult").append(')') }
}

/*
 * Reads and writes MscDeviceUpdate as a JSON object with one "pushToken" key, skipping other keys.
 * Its only property is required and has no default, so fromJson keeps no mask and builds the
 * object directly after closing the JSON object.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MscDeviceUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<MscDeviceUpdate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pushToken")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pushToken")

    override fun fromJson(reader: JsonReader): MscDeviceUpdate {
        reader.beginObject()
        var pushToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // pushToken
                    // An explicit JSON null for pushToken throws unexpectedNull here, because the
                    // property cannot hold null.
                    pushToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushToken", "pushToken", reader)
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing key leaves pushToken null and throws missingProperty; if the key repeats, the
        // last value read wins.
        return MscDeviceUpdate(pushToken = pushToken ?: throw Util.missingProperty("pushToken", "pushToken", reader))
    }

    override fun toJson(writer: JsonWriter, value: MscDeviceUpdate?) {
        // Only non-null objects can be written; callers with nullable values must wrap this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject(); writer.name("pushToken"); stringAdapter.toJson(writer, value.pushToken); writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(MscDeviceUpdate)") }
}

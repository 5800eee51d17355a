/*
 * Reads and writes MscDevice as a JSON object with one "deviceToken" key, skipping other keys. Its
 * only property is required and has no default, so fromJson needs no mask and calls the
 * constructor directly once the object is closed.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MscDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<MscDevice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceToken")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deviceToken")

    override fun fromJson(reader: JsonReader): MscDevice {
        reader.beginObject()
        var deviceToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // deviceToken
                    // An explicit JSON null for deviceToken throws unexpectedNull here, because
                    // the property cannot hold null.
                    deviceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceToken", "deviceToken", reader)
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing key leaves deviceToken null and throws missingProperty; if the key repeats,
        // the last value wins.
        return MscDevice(deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader))
    }

    override fun toJson(writer: JsonWriter, value: MscDevice?) {
        // Only non-null objects can be written; callers with nullable values must wrap this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject(); writer.name("deviceToken"); stringAdapter.toJson(writer, value.deviceToken); writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(MscDevice)") }
}

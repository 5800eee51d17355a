/*
 * Serializes NotificationPreferenceUpdate as an object with code and pushEnabled, and parses it
 * back. While reading, each recognised key is decoded into a nullable local and other keys are
 * ignored. Construction happens after endObject, when both values must be present.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationPreferenceUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPreferenceUpdate>() {
    /**
     * Index 0 is code and index 1 is pushEnabled, which the when branches depend on.
     */
    private val options = JsonReader.Options.of("code", "pushEnabled")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")

    /**
     * A boxed Boolean lets a JSON null reach the null check instead of defaulting to false.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "pushEnabled")

    override fun toString(): String =
        buildString(50) { append("GeneratedJsonAdapter").append('(').append("NotificationPreferenceUpdate").append(')') }

    override fun fromJson(reader: JsonReader): NotificationPreferenceUpdate {
        var code: String? = null
        var pushEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
             // A -1 result means the key is unknown, so its name and value are consumed and
             // discarded. Later duplicates win.
             when (reader.selectName(options)) {
                 -1   -> {
                     reader.skipName()
                     reader.skipValue()
                 }
                 0    -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                 // A literal null for pushEnabled is rejected here.
                 1    -> pushEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushEnabled", "pushEnabled", reader)
             }
         }
        reader.endObject()

        // Both keys are mandatory. For example, {"code":"x"} is consumed completely and then
        // throws for pushEnabled.
        return NotificationPreferenceUpdate(
            code        = code ?: throw Util.missingProperty("code", "code", reader),
            pushEnabled = pushEnabled ?: throw Util.missingProperty("pushEnabled", "pushEnabled", reader),
        )
    }

    override fun toJson(writer: JsonWriter, container: NotificationPreferenceUpdate?) {
        // A null container throws; use nullSafe() when null must be written.
        val value = container ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("pushEnabled")
        booleanAdapter.toJson(writer, value.pushEnabled)
        writer.endObject()
    }
}

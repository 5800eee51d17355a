/*
 * Maps NotificationPreferenceParent to and from a JSON object holding two string keys. fromJson
 * fills nullable locals as matching names arrive, skips everything else, and requires both strings
 * once the object ends. toJson writes name then description through the same String adapter.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationPreferenceParentJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPreferenceParent>() {
    /**
     * selectName reports name as 0 and description as 1, which matches the branch numbers below.
     */
    private val options = JsonReader.Options.of("name", "description")

    /**
     * One String adapter is used for both fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * The initial capacity 50 covers the 20-, 1-, 28- and 1-character parts exactly.
     */
    override fun toString(): String =
        buildString(50) { append("GeneratedJsonAdapter").append('(').append("NotificationPreferenceParent").append(')') }

    override fun fromJson(reader: JsonReader): NotificationPreferenceParent {
        var name: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
             // Unrecognised keys return -1 and are skipped, value included. A duplicate name or
             // description replaces the previous one.
             when (reader.selectName(options)) {
                 -1   -> {
                     reader.skipName()
                     reader.skipValue()
                 }
                 0    -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                 1    -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
             }
         }
        reader.endObject()

        // Either field left unset by the loop throws a missing-property error instead of producing
        // a partial object.
        return NotificationPreferenceParent(
            name        = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    override fun toJson(writer: JsonWriter, container: NotificationPreferenceParent?) {
        // Passing null throws; a nullSafe() wrapper is needed to emit JSON null.
        val value = container ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}

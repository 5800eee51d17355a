/*
 * Reads and writes NotificationPreference as a flat JSON object with four keys. fromJson gathers
 * each key into a nullable local while the reader walks the object, then checks that all four were
 * seen before building the instance. toJson emits code, pushEnabled, name and description in that
 * order. A single String adapter is reused for the three text fields, and a Boolean adapter
 * handles the flag.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationPreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPreference>() {
    /**
     * Options positions 0 to 3 map to the when branches in fromJson, so reordering these names
     * also requires reordering the branches.
     */
    private val options = JsonReader.Options.of("code", "pushEnabled", "name", "description")

    /**
     * This adapter is shared by code, name and description.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")

    /**
     * It is typed as a boxed Boolean, so a JSON null comes back as null and can be caught below.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "pushEnabled")

    /**
     * The capacity 44 is exactly 20 + 1 + 22 + 1 characters.
     */
    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter").append('(').append("NotificationPreference").append(')') }

    override fun fromJson(reader: JsonReader): NotificationPreference {
        var code: String? = null
        var pushEnabled: Boolean? = null
        var name: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
             // A name outside the four options returns -1 and is dropped with its value. A key
             // listed twice keeps its last value.
             when (reader.selectName(options)) {
                 -1   -> {
                     reader.skipName()
                     reader.skipValue()
                 }
                 0    -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                 // Here pushEnabled: null is an error, not false.
                 1    -> pushEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushEnabled", "pushEnabled", reader)
                 2    -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                 3    -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
             }
         }
        reader.endObject()

        // Presence is checked only now, so an object such as
        // {"code":"a","pushEnabled":true,"name":"n"} is fully read and then fails on description.
        return NotificationPreference(
            code            = code ?: throw Util.missingProperty("code", "code", reader),
            pushEnabled     = pushEnabled ?: throw Util.missingProperty("pushEnabled", "pushEnabled", reader),
            name            = name ?: throw Util.missingProperty("name", "name", reader),
            description     = description ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    override fun toJson(writer: JsonWriter, container: NotificationPreference?) {
        // Non-null output is required here; nullable values need nullSafe().
        val value = container ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("pushEnabled")
        booleanAdapter.toJson(writer, value.pushEnabled)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}

/*
 * Converts TermsAndConditionsEntry to and from a JSON object whose keys service, type and uri are
 * all required. fromJson skips unknown keys and throws on an explicit null for any of the three.
 * After the object ends it throws for any key that is missing, checking in the order service,
 * type, uri. With no optional keys there is no mask or reflective constructor, and toJson writes
 * the three names in that same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TermsAndConditionsEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TermsAndConditionsEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("service", "type", "uri")

    private val serviceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "service")

    private val typeAdapter: JsonAdapter<TermsAndConditionsEntryType> =
            moshi.adapter(TermsAndConditionsEntryType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): TermsAndConditionsEntry {
        var service: String? = null
        var type: TermsAndConditionsEntryType? = null
        var uri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    service = serviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service", "service",
                            reader)
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    // uri reuses serviceAdapter, as both fields are non-null strings.
                    uri = serviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
                }
            }
        }
        reader.endObject()
        return TermsAndConditionsEntry(
                service = service ?: throw Util.missingProperty("service", "service", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                uri = uri ?: throw Util.missingProperty("uri", "uri", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TermsAndConditionsEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("service")
        serviceAdapter.toJson(writer, value_.service)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("uri")
        serviceAdapter.toJson(writer, value_.uri)
        writer.endObject()
    }

    /**
     * Capacity 45 equals the built string's length: 21 + 23 + 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TermsAndConditionsEntry").append(')')
    }
}

/*
 * Converts StripeSetupIntent to and from a JSON object with the required string keys clientSecret
 * and id. fromJson skips unknown keys and throws on an explicit null for either key. It also
 * throws after the object ends if either key is missing. toJson writes both names in a fixed order
 * and rejects a null value.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripeSetupIntentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StripeSetupIntent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clientSecret", "id")

    /**
     * One String adapter serves both fields, since both have the same non-null type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientSecret")

    override fun fromJson(reader: JsonReader): StripeSetupIntent {
        var clientSecret: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    clientSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSecret",
                            "clientSecret", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.endObject()
        // clientSecret is checked first, so when both keys are missing the error names
        // clientSecret.
        return StripeSetupIntent(
                clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "clientSecret", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StripeSetupIntent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientSecret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("StripeSetupIntent").append(')')
    }
}

/*
 * Converts LogPayRequestSessionRedirection to and from a JSON object with the required keys
 * urlToInitiator and urlToCancel. Neither constructor parameter has a default, so fromJson needs
 * no mask and no reflection. It reads the known keys, skips unknown ones and calls the constructor
 * once the object closes. toJson writes both keys in a fixed order through one shared non-null
 * string adapter.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LogPayRequestSessionRedirectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogPayRequestSessionRedirection>() {
    /**
     * Index 0 is urlToInitiator and index 1 is urlToCancel; selectName returns -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("urlToInitiator", "urlToCancel")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "urlToInitiator")

    /**
     * 53 is 21 characters for the prefix, 31 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("LogPayRequestSessionRedirection").append(')')
    }

    override fun fromJson(reader: JsonReader): LogPayRequestSessionRedirection {
        var urlToInitiator: String? = null
        var urlToCancel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    urlToInitiator = stringAdapter.fromJson(reader)
                    // A key that is present with JSON null fails at once; a repeated key simply
                    // overwrites the earlier value.
                    if (urlToInitiator == null) {
                        throw unexpectedNull("urlToInitiator", "urlToInitiator", reader)
                    }
                }
                1 -> {
                    urlToCancel = stringAdapter.fromJson(reader)
                    if (urlToCancel == null) {
                        throw unexpectedNull("urlToCancel", "urlToCancel", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty only after the whole object has been consumed.
        return LogPayRequestSessionRedirection(
            urlToInitiator = urlToInitiator ?: throw missingProperty("urlToInitiator",
                "urlToInitiator", reader),
            urlToCancel = urlToCancel ?: throw missingProperty("urlToCancel", "urlToCancel",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogPayRequestSessionRedirection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urlToInitiator")
        stringAdapter.toJson(writer, value_.urlToInitiator)
        writer.name("urlToCancel")
        stringAdapter.toJson(writer, value_.urlToCancel)
        writer.endObject()
    }
}

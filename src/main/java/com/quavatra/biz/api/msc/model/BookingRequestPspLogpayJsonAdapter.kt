/*
 * Maps BookingRequestPspLogpay to and from a JSON object in which the urlToInitiator and
 * urlToCancel keys are both required. fromJson fills two nullable locals while it scans the object
 * and skips unknown keys. Only after the closing brace does it check that both values were seen,
 * and then it calls the constructor directly. No default mask or reflection is needed because
 * neither parameter has a default.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


class BookingRequestPspLogpayJsonAdapter(moshi: Moshi) : JsonAdapter<BookingRequestPspLogpay>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "urlToInitiator",
        "urlToCancel",
    )

    /**
     * A single String adapter serves both keys, even though only the first key name is passed when
     * it is created.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "urlToInitiator"
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(BookingRequestPspLogpay)")
    }

    override fun fromJson(reader: JsonReader): BookingRequestPspLogpay {
        var urlToCancel: String? = null
        var urlToInitiator: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null value fails immediately, while a
                    // missing key fails later through missingProperty.
                    urlToInitiator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "urlToInitiator",
                        "urlToInitiator",
                        reader
                    )
                }

                1 -> {
                    urlToCancel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "urlToCancel",
                        "urlToCancel",
                        reader
                    )
                }
            }
        }

        reader.endObject()
        // If both keys are missing, urlToInitiator is checked first, so it is the one named in the
        // error.
        return BookingRequestPspLogpay(
            urlToInitiator = urlToInitiator ?: throw Util.missingProperty(
                "urlToInitiator",
                "urlToInitiator",
                reader
            ),
            urlToCancel = urlToCancel ?: throw Util.missingProperty("urlToCancel", "urlToCancel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingRequestPspLogpay?) {
        value?.let {
            writer.beginObject()
            writer.name("urlToInitiator")
            this.stringAdapter.toJson(writer, it.urlToInitiator)
            writer.name("urlToCancel")
            this.stringAdapter.toJson(writer, it.urlToCancel)
            writer.endObject()
        } ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
    }
}

/*
 * Converts LogpayConfirmPaymentRequest to and from a JSON object holding a single bookingId
 * string, as a Moshi adapter. fromJson walks the object's names, matches each against a prebuilt
 * options table, and keeps bookingId in a local until endObject before building the value. toJson
 * writes the one property back through a delegated string adapter.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogpayConfirmPaymentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogpayConfirmPaymentRequest>() {

    /**
     * selectName returns index 0 of this table for bookingId and -1 for any other name, which
     * drives the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookingId")


    override fun toString(): String = "GeneratedJsonAdapter(${"LogpayConfirmPaymentRequest"})"

    override fun fromJson(reader: JsonReader): LogpayConfirmPaymentRequest {
        var bookingId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for bookingId fails here at once rather than being
                    // treated as absent.
                    bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookingId",
                        "bookingId",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If bookingId never appeared, the local is still null and missingProperty is thrown; a
        // repeated key simply keeps the last value read.
        return LogpayConfirmPaymentRequest(
            bookingId = bookingId ?: throw Util.missingProperty(
                "bookingId",
                "bookingId",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogpayConfirmPaymentRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bookingId")
        stringAdapter.toJson(writer, value_.bookingId)
        writer.endObject()
    }
}

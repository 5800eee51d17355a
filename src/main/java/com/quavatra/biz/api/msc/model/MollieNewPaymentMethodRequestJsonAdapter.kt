/*
 * Serializes MollieNewPaymentMethodRequest as a JSON object with one required urlToInitiator
 * string. fromJson scans the object's names, skipping anything other than urlToInitiator, and
 * builds the request only after endObject. toJson writes the single property through the delegated
 * string adapter.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MollieNewPaymentMethodRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MollieNewPaymentMethodRequest>() {

    /**
     * selectName returns 0 for urlToInitiator and -1 for any other name, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("urlToInitiator")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "urlToInitiator")


    override fun toString(): String = "GeneratedJsonAdapter(${"MollieNewPaymentMethodRequest"})"

    override fun fromJson(reader: JsonReader): MollieNewPaymentMethodRequest {
        var urlToInitiator: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here instead of falling through to the
                    // missing-property check after the loop.
                    urlToInitiator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "urlToInitiator",
                        "urlToInitiator",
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
        // If the key never appeared the local is still null and missingProperty is thrown;
        // repeated keys keep the last value read.
        return MollieNewPaymentMethodRequest(
            urlToInitiator = urlToInitiator ?: throw Util.missingProperty(
                "urlToInitiator",
                "urlToInitiator",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MollieNewPaymentMethodRequest?) {
        // A null request can only be written by wrapping this adapter with nullSafe(); otherwise
        // the object always contains the urlToInitiator key.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("urlToInitiator")
        stringAdapter.toJson(writer, value_.urlToInitiator)
        writer.endObject()
    }
}

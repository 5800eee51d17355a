/*
 * Converts BillingOfferResponse to and from a JSON object whose only key is offer, and delegates
 * the nested value to Moshi's BillingOffer adapter. fromJson skips unknown keys and fails if offer
 * is null or missing. toJson writes the offer under the same key.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BillingOfferResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingOfferResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "offer"
    )

    private val offerAdapter: JsonAdapter<BillingOffer> = moshi.adapter<BillingOffer>(BillingOffer::class.java, emptySet(),
        "offer")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("BillingOfferResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): BillingOfferResponse {
        var offer: BillingOffer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No mask is tracked because offer has no default, so the primary constructor is
                // always the one used.
                0 -> {
                    offer = offerAdapter.fromJson(reader)
                    if (offer == null) {
                        throw Util.unexpectedNull("offer", "offer", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key ends here with a missing-property error, while an explicit null has
        // already failed inside the loop.
        if (offer == null) {
            throw Util.missingProperty("offer", "offer", reader)
        }
        return BillingOfferResponse(
            offer = offer
        )
    }

    override fun toJson(writer: JsonWriter, value_: BillingOfferResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer")
        offerAdapter.toJson(writer, value_.offer)
        writer.endObject()
    }
}

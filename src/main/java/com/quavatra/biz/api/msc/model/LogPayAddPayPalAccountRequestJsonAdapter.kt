/*
 * Maps LogPayAddPayPalAccountRequest to and from a JSON object with two string keys, using one
 * shared String adapter for both. fromJson accepts the keys in any order, skips unknown ones, and
 * lets a repeated key overwrite the earlier value. Because neither property has a default, it
 * always calls the constructor directly once it has checked that both were seen.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LogPayAddPayPalAccountRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogPayAddPayPalAccountRequest>() {

    /**
     * Indexes 0 and 1 here are the selectName results handled by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payPalUserId",
        "billingAgreementId"
    )

    /**
     * This one adapter serves both payPalUserId and billingAgreementId, since both are plain
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "payPalUserId")

    override fun toJson(writer: JsonWriter, value_: LogPayAddPayPalAccountRequest?) {
        // Writing a null request throws, so the adapter must be wrapped with nullSafe() for
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payPalUserId")
        stringAdapter.toJson(writer, value_.payPalUserId)
        writer.name("billingAgreementId")
        stringAdapter.toJson(writer, value_.billingAgreementId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LogPayAddPayPalAccountRequest {
        reader.beginObject()
        var payPalUserId: String? = null
        var billingAgreementId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    payPalUserId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for either field throws through unexpectedNull, while
                    // a key that is absent is caught after the loop by missingProperty.
                    if (payPalUserId == null) {
                        throw unexpectedNull(
                            "payPalUserId", "payPalUserId", reader
                        )
                    }
                }

                1 -> {
                    billingAgreementId = stringAdapter.fromJson(reader)
                    if (billingAgreementId == null) {
                        throw unexpectedNull(
                            "billingAgreementId", "billingAgreementId", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        return LogPayAddPayPalAccountRequest(
            payPalUserId = payPalUserId
                ?: throw missingProperty(
                    "payPalUserId", "payPalUserId", reader
                ),
            billingAgreementId = billingAgreementId
                ?: throw missingProperty(
                    "billingAgreementId", "billingAgreementId", reader
                ),
        )
    }

    override fun toString(): String {
        // 51 is exactly the length of the appended name.
        return buildString(51) {
            append("GeneratedJsonAdapter(LogPayAddPayPalAccountRequest)")
        }
    }
}

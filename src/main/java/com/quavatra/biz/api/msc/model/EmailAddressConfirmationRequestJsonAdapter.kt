/*
 * Converts EmailAddressConfirmationRequest to and from a JSON object with the single required key
 * onboardingSecret. fromJson skips any other key and fails if the key is missing or holds null;
 * toJson rejects a null request.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EmailAddressConfirmationRequestJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<EmailAddressConfirmationRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("onboardingSecret")

    private val onboardingSecretAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(),
            "onboardingSecret")

    override fun toJson(writer: JsonWriter, value_: EmailAddressConfirmationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("onboardingSecret")
        onboardingSecretAdapter.toJson(writer, value_.onboardingSecret)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EmailAddressConfirmationRequest {
        var onboardingSecret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for onboardingSecret and -1 for any other name; -1 needs both
            // skipName and skipValue so the reader moves past the whole entry.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    onboardingSecret = onboardingSecretAdapter.fromJson(reader)
                    if (onboardingSecret == null) {
                        throw Util.unexpectedNull("onboardingSecret",
                                "onboardingSecret",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // The missing-key check runs after endObject, so an object like {} is fully consumed
        // before missingProperty is thrown with the reader's path.
        return EmailAddressConfirmationRequest(onboardingSecret = onboardingSecret ?: throw Util.missingProperty(
                "onboardingSecret", "onboardingSecret",
                reader)
            )
    }

    /**
     * Capacity 53 is the exact result length: 21 for the prefix, 31 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("EmailAddressConfirmationRequest")
            append(')')
        }
}

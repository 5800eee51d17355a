/*
 * Serializes a UserConsentsDiff as a JSON object that holds only the consent flags whose value
 * differs from a baseline, so the output works as a patch. toJson chooses the baseline, which is
 * either the reference or nothing, and writeProperty drops the unchanged flags. Reading JSON back
 * is refused outright.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * <em>See [UserConsentsDiff]</em>
 */
internal class UserConsentsDiffJsonAdapter(
    private val moshi: Moshi,
) : JsonAdapter<UserConsentsDiff>() {

    override fun fromJson(reader: JsonReader): UserConsentsDiff = throw UnsupportedOperationException(
        "UserConsentsDiff can only be serialized, deserialization does not make sense"
    )

    override fun toJson(writer: JsonWriter, value: UserConsentsDiff?) {
        if (value == null) return

        writer.beginObject()
        // With no reference, every flag is compared against null, so only non-null flags are
        // written; for example, a value with only marketing=true gives {"marketing":true}.
        if (value.reference == null) {
            value.value.run {
                writeProperty(writer, "privacyPolicy", privacyPolicy, null, Boolean::class.java)
                writeProperty(writer, "termsOfService", termsOfService, null, Boolean::class.java)
                writeProperty(writer, "marketing", marketing, null, Boolean::class.java)
            }
        } else {
            writeProperty(writer, "privacyPolicy", value.value.privacyPolicy, value.reference.privacyPolicy, Boolean::class.java)
            writeProperty(writer, "termsOfService", value.value.termsOfService, value.reference.termsOfService, Boolean::class.java)
            writeProperty(writer, "marketing", value.value.marketing, value.reference.marketing, Boolean::class.java)
        }
        writer.endObject()
    }

    // Writes the property only if it differs from the reference; a null value is written as an explicit JSON null.
    private fun writeProperty(writer: JsonWriter, propertyName: String, value: Boolean?, reference: Boolean?, type: Class<Boolean>) {
        // Equal values emit nothing, and this includes the case where both are null. A value of
        // null against a reference of true still emits the key.
        if (value == reference) return

        writer.name(propertyName)

        when (value) {
            // serializeNulls makes the null get written even when the writer itself would drop
            // null values, so a cleared flag still reaches the output.
            null -> moshi.adapter<String>(String::class.java, emptySet(), propertyName).serializeNulls().toJson(writer, null)
            else -> moshi.adapter<Boolean>(type, emptySet(), propertyName).toJson(writer, value)
        }
    }
}

/*
 * Writes one JSON object holding only the validation fields whose value differs from the diff's
 * reference, and refuses to read. Only state, lastStateChange and url are compared, and the
 * problems list never appears in the output. With no reference, every non-null field is written. A
 * field that changed to null is written as an explicit JSON null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

internal class UserDrivingLicenseValidationDiffJsonAdapter(
    private val moshi: Moshi
) : JsonAdapter<UserDrivingLicenseValidationDiff?>() {

    override fun fromJson(reader: JsonReader): UserDrivingLicenseValidationDiff {
        throw UnsupportedOperationException("UserDrivingLicenseValidationDiff can only be serialized, deserialization does not make sense")
    }

    override fun toJson(writer: JsonWriter, diff: UserDrivingLicenseValidationDiff?) {
        // A null diff writes nothing, not even an empty object.
        if (diff == null) return
        writer.beginObject()
        // Null references make writeIfChanged emit just the non-null fields of value.
        if (diff.reference == null ) {
            val value = diff.value
            writeIfChanged(writer, "state", value.state, null, UserDrivingLicenseValidation.State::class.java)
            writeIfChanged(writer, "lastStateChange", value.lastStateChange, null, OffsetDateTime::class.java)
            writeIfChanged(writer, "url", value.url, null, String::class.java)
        } else {
            writeIfChanged(writer, "state", diff.value.state, diff.reference.state, UserDrivingLicenseValidation.State::class.java)
            writeIfChanged(writer, "lastStateChange", diff.value.lastStateChange, diff.reference.lastStateChange, OffsetDateTime::class.java)
            writeIfChanged(writer, "url", diff.value.url, diff.reference.url, String::class.java)
        }
        writer.endObject()
    }

    private fun writeIfChanged(
        writer: JsonWriter,
        name: String,
        value: Any?,
        reference: Any?,
        type: Class<out Any?>
    ) {
        // Enum and date values are compared with equals. Example: state FAILED against reference
        // PENDING emits "state":"FAILED", while equal urls are skipped.
        if (value != reference) {
            if (value == null) {
                writer.name(name)
                // serializeNulls keeps the explicit null even on a writer that drops nulls, which
                // would otherwise also drop the pending name.
                moshi.adapter<String>(String::class.java, emptySet(), name).serializeNulls().toJson(writer, null)
            } else {
                writer.name(name)
                // The adapter is looked up from the given class on every call. For State, Moshi
                // writes the constant's Json name.
                moshi.adapter<Any>(type, emptySet(), name).toJson(writer, value)
            }
        }
    }
}

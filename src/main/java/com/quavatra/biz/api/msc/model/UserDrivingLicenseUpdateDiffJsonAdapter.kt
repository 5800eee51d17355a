/*
 * Writes one JSON object holding only those license fields whose value differs from the diff's
 * reference, for sending partial updates. Reading is refused with an exception. With no reference,
 * each field is compared against null, so only non-null fields appear. A field that changed to
 * null is written as an explicit JSON null, so it can be told apart from a field that was left
 * untouched.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

internal class UserDrivingLicenseUpdateDiffJsonAdapter(
    private val moshi: Moshi
) : JsonAdapter<UserDrivingLicenseUpdateDiff?>() {

    override fun fromJson(reader: JsonReader): UserDrivingLicenseUpdateDiff {
        throw UnsupportedOperationException("UserDrivingLicenseUpdateDiff can only be serialized, deserialization does not make sense")
    }

    override fun toJson(writer: JsonWriter, diff: UserDrivingLicenseUpdateDiff?) {
        // A null diff writes nothing at all, not even an empty object.
        if (diff == null) return
        writer.beginObject()
        // Passing null as each reference field makes writeIfChanged emit exactly the non-null
        // fields of value.
        if (diff.reference == null ) {
            val value = diff.value
            writeIfChanged(writer, "country", value.country, null, String::class.java)
            writeIfChanged(writer, "expiryDate", value.expiryDate, null, LocalDate::class.java)
            writeIfChanged(writer, "number", value.number, null, String::class.java)
        } else {
            writeIfChanged(writer, "country", diff.value.country, diff.reference.country, String::class.java)
            writeIfChanged(writer, "expiryDate", diff.value.expiryDate, diff.reference.expiryDate, LocalDate::class.java)
            writeIfChanged(writer, "number", diff.value.number, diff.reference.number, String::class.java)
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
        // Comparison uses equals. Example: country "A" against reference "A" is skipped. Number
        // "X2" against "X1" emits "number":"X2". Null against "X1" emits "number":null.
        if (value != reference) {
            if (value == null) {
                writer.name(name)
                // serializeNulls makes the null appear even on a writer set to drop nulls, where
                // the pending name would otherwise be discarded along with it.
                moshi.adapter<String>(String::class.java, emptySet(), name).serializeNulls().toJson(writer, null)
            } else {
                writer.name(name)
                moshi.adapter<Any>(type, emptySet(), name).toJson(writer, value)
            }
        }
    }
}

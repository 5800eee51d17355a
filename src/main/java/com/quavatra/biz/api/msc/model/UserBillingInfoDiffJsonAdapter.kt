/*
 * Writes a UserBillingInfoDiff as a partial JSON object of billing fields and cannot read one
 * back. toJson compares each field of value with reference through writeDiffField, which writes
 * changed values through Moshi adapters and writes changes to null through writeNullField. The
 * address is compared whole; when both sides are non-null and differ, it is written as a nested
 * UserAddressDiff.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.Serializable

class UserBillingInfoDiffJsonAdapter(private val moshi: Moshi): JsonAdapter<UserBillingInfoDiff>() {

    override fun fromJson(reader: JsonReader): UserBillingInfoDiff? {
        throw UnsupportedOperationException("UserBillingInfoDiff can only be serialized, deserialization does not make sense")
    }

    // Without a reference every field is written; otherwise only the fields that differ from it.
    override fun toJson(writer: JsonWriter, diff: UserBillingInfoDiff?) {
        // A null diff writes nothing at all, not even an empty object.
        if (diff == null) return
        writer.beginObject()
        if (diff.reference == null) {
            // Fields that are null here equal the null reference passed below, so writeDiffField
            // leaves them out.
            val value = diff.value
            writeDiffField(writer, "firstName", value.firstName, null, String::class.java)
            writeDiffField(writer, "lastName", value.lastName, null, String::class.java)
            writeDiffField(writer, "company", value.company, null, String::class.java)
            writeDiffField(writer, "phoneNumber", value.phoneNumber, null, String::class.java)
            writeDiffField(writer, "address", value.address, null, UserAddress::class.java)
        } else {
            // For example, company "A" in reference and "B" in value writes "company":"B"; a null
            // value writes "company":null; equal values write nothing.
            writeDiffField(writer, "firstName", diff.value.firstName, diff.reference.firstName, String::class.java)
            writeDiffField(writer, "lastName", diff.value.lastName, diff.reference.lastName, String::class.java)
            writeDiffField(writer, "company", diff.value.company, diff.reference.company, String::class.java)
            writeDiffField(writer, "phoneNumber", diff.value.phoneNumber, diff.reference.phoneNumber, String::class.java)
            if (diff.value.address != diff.reference.address) {
                if (diff.value.address == null) {
                    writeNullField(writer, "address")
                } else {
                    val subDiff = UserAddressDiff(diff.value.address, diff.reference.address)
                    // An empty sub-diff is sent as an explicit null instead of a nested object.
                    if (subDiff.isEmpty) {
                        writeNullField(writer, "address")
                    } else {
                        writer.name("address")
                        moshi.adapter<UserAddressDiff>(UserAddressDiff::class.java, emptySet(), "address").toJson(writer, subDiff)
                    }
                }
            }
        }
        writer.endObject()

    }

    fun writeDiffField(writer: JsonWriter, name: String, value: Serializable?, reference: String?, type: Class<*>) {
        if (value != reference) {
            if (value == null) {
                writeNullField(writer, name)
            } else {
                writer.name(name); moshi.adapter<Any>(type, emptySet(), name).toJson(writer, value)
            }
        }
    }

    // Writes the name with an explicit JSON null.
    fun writeNullField(writer: JsonWriter, name: String) {
        // serializeNulls keeps the null, and so the name, even on a writer that would otherwise
        // drop null values.
        writer.name(name); moshi.adapter<String>(String::class.java, emptySet(), name).serializeNulls().toJson(writer, null)
    }
}

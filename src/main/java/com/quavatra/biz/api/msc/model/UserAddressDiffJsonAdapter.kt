/*
 * Writes a UserAddressDiff as a JSON object holding only the address fields that differ between
 * value and reference, with an explicit null for any field that was cleared. Reading a diff back
 * is rejected with UnsupportedOperationException.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserAddressDiffJsonAdapter(
    private val moshi: Moshi
) : JsonAdapter<UserAddressDiff>() {

    override fun fromJson(reader: JsonReader): UserAddressDiff =
        throw UnsupportedOperationException(
            "UserAddressDiff can only be serialized, deserialization does not make sense"
        )

    override fun toJson(
        writer: JsonWriter,
        value_: UserAddressDiff?
    ) {
        // Unlike the other adapters, a null diff writes nothing and does not throw.
        if (value_ == null) {
            return
        }
        writer.beginObject()
        // Without a reference, each field is compared with null, so only the non-null fields of
        // value are written.
        if (value_.reference == null) {
            with(value_.value) {
                writeDiff(writer, "addressLine1", addressLine1, null)
                writeDiff(writer, "addressLine2", addressLine2, null)
                writeDiff(writer, "city", city, null)
                writeDiff(writer, "postalCode", postalCode, null)
                writeDiff(writer, "country", country, null)
            }
        } else {
            writeDiff(writer, "addressLine1", value_.value.addressLine1, value_.reference.addressLine1)
            writeDiff(writer, "addressLine2", value_.value.addressLine2, value_.reference.addressLine2)
            writeDiff(writer, "city", value_.value.city, value_.reference.city)
            writeDiff(writer, "postalCode", value_.value.postalCode, value_.reference.postalCode)
            writeDiff(writer, "country", value_.value.country, value_.reference.country)
        }
        writer.endObject()
    }


    private fun writeDiff(writer: JsonWriter, name: String, value: String?, reference: String?) {
        // Equal values produce no key. For example, a city of Lyon against a reference of Paris
        // writes city as Lyon, while null against Paris writes city as null.
        if (value != reference) {
            if (value == null) {
                writer.name(name)
                // serializeNulls forces the null out even when the writer would otherwise drop
                // null values.
                moshi.adapter<String>(String::class.java, emptySet(), name).serializeNulls().toJson(writer, null)
            } else {
                writer.name(name)
                moshi.adapter<String>(String::class.java, emptySet(), name).toJson(writer, value)
            }
        }
    }

}

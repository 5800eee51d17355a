/*
 * Reads and writes UserGroupsResult JSON with Moshi, handing the groups array to a List adapter
 * that the Moshi instance resolves for UserGroupRegistration elements. The groups field is
 * required and has no default, so fromJson calls the constructor directly with no mask or
 * reflection. Unknown keys are skipped, and toJson writes the one field.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserGroupsResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserGroupsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "groups",
            )


    /**
     * Built from a parameterized List type, so each element is decoded by whichever
     * UserGroupRegistration adapter the Moshi instance supplies.
     */
    private val groupsAdapter: JsonAdapter<List<UserGroupRegistration>> = moshi.adapter(Types.newParameterizedType(List::class.java, UserGroupRegistration::class.java), setOf(),
            "groups"
            )



    override fun fromJson(reader: JsonReader): UserGroupsResult {
        var groups: List<UserGroupRegistration>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here with unexpectedNull, while an empty array gives
                    // an empty list and is accepted.
                    groups = groupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups", "groups", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing groups key is reported only after the whole object has been consumed.
        return UserGroupsResult(
                groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
                )
    }

    override fun toJson(writer: JsonWriter, value_: UserGroupsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("groups")
        groupsAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }

    /**
     * The capacity 38 equals the length of the fixed label.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(UserGroupsResult)") }
}

/*
 * Converts UserPasswordRequest to and from a JSON object with the single string key newPassword,
 * and hands the string itself to a String adapter obtained from Moshi. Reading walks every key in
 * the object, keeps the matching one and skips all others. It fails if that key is absent or its
 * value is null. Writing refuses a null request instead of emitting JSON null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserPasswordRequestJsonAdapter (
    moshi: Moshi
) : JsonAdapter<UserPasswordRequest>() {

    /**
     * selectName returns index 0 of these options for newPassword and -1 for any other key, which
     * the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newPassword")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "newPassword")


    override fun fromJson(reader: JsonReader): UserPasswordRequest? {
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If newPassword appears twice, the loop overwrites it, so the last value read
                // wins.
                0 -> newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword", "newPassword", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {"other":1}, gets through the loop with newPassword
        // still null and fails here.
        return UserPasswordRequest(
            newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword", reader))

    }

    override fun toJson(writer: JsonWriter, value_: UserPasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newPassword")
        stringAdapter.toJson(writer, value_.newPassword)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserPasswordRequest)"
}

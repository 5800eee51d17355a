/*
 * Reads and writes UserBase as a JSON object with firstName and lastName string fields, both
 * through one shared nullable String adapter. fromJson records which fields arrived in a bit mask.
 * When both arrived it calls the plain constructor; otherwise it calls the Kotlin default-argument
 * constructor by reflection and caches it in constructorRef. toJson always writes both names.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserBaseJsonAdapter(moshi: Moshi) : JsonAdapter<UserBase>() {

    /**
     * selectName returns the index in this list: 0 for firstName, 1 for lastName.
     */
    private val options = JsonReader.Options.of(
        "firstName", "lastName",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
    @Volatile
    private var constructorRef: Constructor<UserBase>? = null
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(UserBase)") }

    override fun fromJson(reader: JsonReader): UserBase {
        var firstName: String? = null
        var lastName: String? = null

        // Starts with every bit set; bit 0 is cleared when firstName is read and bit 1 when
        // lastName is read, even if the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.nextName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc. With only firstName present the mask stays
        // 0xfffffffe, and its set bit 1 tells the synthetic constructor to use lastName's default.
        if (mask0 == 0xfffffffc.toInt()) {
            return UserBase(firstName, lastName)
        } else {
            // Not every field was present: the synthetic constructor applies the defaults for the missing ones.
            val localConstructor: Constructor<UserBase> = this.constructorRef ?: UserBase::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            val result = localConstructor.newInstance(firstName, lastName, mask0, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserBase?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("firstName")
            stringAdapter.toJson(writer, value_.firstName)
            writer.name("lastName")
            stringAdapter.toJson(writer, value_.lastName)
            writer.endObject()
        }
    }
}

/*
 * Reads and writes UserGroupRegistrationParent JSON with Moshi. fromJson reads the single optional
 * flag and tracks its presence in bit 0 of mask0. It builds the object directly when the key was
 * present, and through a cached reflective default-argument constructor when it was absent.
 * Unknown keys are skipped, and toJson always writes the one field.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserGroupRegistrationParentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserGroupRegistrationParent>() {
    /**
     * Index 0 is the only name this adapter recognises; every other key reaches the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "requiresCodeForUserRegistration",
            )


    /**
     * Looked up with the boxed Boolean type so that a JSON null yields null instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, setOf(),
            "requiresCodeForUserRegistration"
            )

    @Volatile
    private var constructorRef: Constructor<UserGroupRegistrationParent>? = null

    override fun fromJson(reader: JsonReader): UserGroupRegistrationParent {
        var requiresCodeForUserRegistration: Boolean? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requiresCodeForUserRegistration = booleanAdapter.fromJson(reader)
                    // The bit is cleared for an explicit null too; because the declared default is
                    // also null, a present null and an absent key end with the same value.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: UserGroupRegistrationParent
        // 0xFFFFFFFE means the key was read; otherwise mask0 stays at -1, bit 0 is still set, and
        // the default-argument constructor below supplies the default.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            result = UserGroupRegistrationParent(
                    requiresCodeForUserRegistration = requiresCodeForUserRegistration,
                    )
        } else {
            // Looked up once and kept in the volatile constructorRef; the Int mask and the marker
            // class follow the Boolean parameter, as Kotlin lays out its default-argument
            // constructor.
            val localConstructor: Constructor<UserGroupRegistrationParent> = this.constructorRef
                    ?: UserGroupRegistrationParent::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The trailing null fills the marker slot.
            result = localConstructor.newInstance(
                    requiresCodeForUserRegistration,
                    mask0,
                    null
                    )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: UserGroupRegistrationParent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("requiresCodeForUserRegistration")
        booleanAdapter.toJson(writer, value_.requiresCodeForUserRegistration)
        writer.endObject()
    }

    /**
     * The capacity 49 equals the length of the fixed label.
     */
    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(UserGroupRegistrationParent)") }
}

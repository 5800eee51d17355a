/*
 * Converts CreateUserRequest to and from a JSON object with the keys email, password, userGroupId
 * and registrationCode. fromJson accepts keys in any order, skips unknown ones, rejects JSON null
 * for the two required strings and uses a bit mask to record which optional keys appeared. After
 * the object closes, it throws if a required key never appeared. It then builds the result with
 * the plain constructor when both optional keys were read, and with a cached default-arguments
 * constructor otherwise. toJson writes all four keys in declaration order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateUserRequest>() {
    private val options = JsonReader.Options.of(
        "email",
        "password",
        "userGroupId",
        "registrationCode",
    )
    /**
     * Shared by email and password; the null check after each read turns a JSON null into an
     * unexpectedNull error.
     */
    private val stringAdapter = moshi.adapter<kotlin.String>(String::class.java, emptySet(), "email")
    private val nullableStringAdapter = moshi.adapter<kotlin.String?>(String::class.java, emptySet(), "userGroupId")

    @Volatile
    private var constructorRef: Constructor<CreateUserRequest>? = null

    override fun fromJson(reader: JsonReader): CreateUserRequest {
        var email: kotlin.String? = null
        var password: kotlin.String? = null
        var userGroupId: kotlin.String? = null
        var registrationCode: kotlin.String? = null
        // Bit n stands for constructor parameter n. Only bit 2 (userGroupId) and bit 3
        // (registrationCode) are ever cleared, because the two required parameters have no
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
                2 -> {
                    userGroupId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    registrationCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 2 and 3 cleared, which means both optional keys were read. If only
        // userGroupId came in, the mask is -5 and bit 3 stays set, so the default-arguments
        // constructor fills in registrationCode with null.
        return if (mask0 == -13) {
            @Suppress("UNCHECKED_CAST")
            CreateUserRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                userGroupId = userGroupId,
                registrationCode = registrationCode,
            )
        } else {
            // Resolved by reflection on the first fromJson call that needs it and cached in the
            // volatile constructorRef. The trailing Int and marker parameters belong to the Kotlin
            // default-arguments constructor, which receives mask0 and null.
            val localConstructor: Constructor<CreateUserRequest> = this.constructorRef ?:
                CreateUserRequest::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader), 
                password ?: throw Util.missingProperty("password", "password", reader), 
                userGroupId,
	            registrationCode,
	            mask0,
	            null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateUserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("userGroupId")
        nullableStringAdapter.toJson(writer, value_.userGroupId)
        writer.name("registrationCode")
        nullableStringAdapter.toJson(writer, value_.registrationCode)
        writer.endObject()
    }

    override fun toString(): kotlin.String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CreateUserRequest").append(')')
    }
}

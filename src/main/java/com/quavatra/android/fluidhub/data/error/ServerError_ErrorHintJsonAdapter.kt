/*
 * Reads and writes one ServerError.ErrorHint object, in which key is required and non-null and
 * message is optional. Unknown names are skipped. A null or absent key raises a JsonDataException
 * that includes the reader path. When message is absent, the defaults constructor is looked up by
 * reflection once and cached. Writing emits both keys.
 */
package com.quavatra.android.fluidhub.data.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ServerError_ErrorHintJsonAdapter
 * DO NOT MODIFY CONTENTS
 * WARNING: This file is machine-generated.
 * */
@Suppress("DEPRECATION")
public class ServerError_ErrorHintJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerError.ErrorHint>() {
    /**
     * Index 0 is key and 1 is message, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "message")


    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ServerError.ErrorHint>? = null

    override fun fromJson(reader: JsonReader): ServerError.ErrorHint? {
        var key: String? = null
        var message: String? = null
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // key has no default, so its mask bit is never cleared; an explicit null fails
                // here, and a missing key is caught after the object ends.
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                1 ->
                    {
            message = nullableStringAdapter.fromJson(reader)
            mask1 = mask1 and 2.inv()
        }
            }
        }
        reader.endObject()
        val result: ServerError.ErrorHint
        // -3 has only bit 1 cleared, meaning message was present; for example, {"key":"a"} leaves
        // the mask at -1 and goes to the reflective constructor.
        if (mask1 == -3) {
            if (key == null) {
                throw Util.missingProperty("key", "key", reader)
            }
            result = ServerError.ErrorHint(
                key,
                message,
            )
        } else {
            // A missing message takes its default through the synthetic constructor
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                val parameterTypes: Array<Class<*>?> = arrayOfNulls(4)
                parameterTypes[0] = String::class.java
                parameterTypes[1] = String::class.java
                parameterTypes[2] = Int::class.javaPrimitiveType
                parameterTypes[3] = Util.DEFAULT_CONSTRUCTOR_MARKER
                localConstructorRef = ServerError.ErrorHint::class.java
                        .getDeclaredConstructor(*parameterTypes.filterNotNull().toTypedArray())
                constructorRef = localConstructorRef
            }
            // The key check also runs on the defaults path, after the constructor lookup, so a
            // missing key fails on both paths.
            if (key == null) {
                throw Util.missingProperty("key", "key", reader)
            }
            result = localConstructorRef.newInstance(
                key,
                message,
                mask1,
                null,
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ServerError.ErrorHint?) {
        // Only non-null values are accepted here; wrapping the adapter with nullSafe lets a null
        // be written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.endObject()
    }

    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ServerError.ErrorHint").append(')') }}

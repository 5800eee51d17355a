/*
 * Converts ServerError to and from JSON by name, reading code, message and hints in any order and
 * skipping unknown names. A bit mask records which of the three properties appeared in the JSON.
 * When all three did, the public constructor is used. Otherwise the Kotlin default-arguments
 * constructor is found by reflection once, cached, and given the mask, so absent properties keep
 * their declared defaults. Writing emits all three keys, with nulls written as JSON null.
 */
package com.quavatra.android.fluidhub.data.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ServerErrorJsonAdapter
 * DO NOT MODIFY CONTENTS
 * WARNING: This file is machine-generated.
 * */
@Suppress("DEPRECATION")
public class ServerErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerError>() {
    /**
     * Option indices 0, 1 and 2 select the branches in fromJson, so this order must stay in step
     * with the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message",
            "hints")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "_code")

    private val nullableListOfErrorHintAdapter: JsonAdapter<List<ServerError.ErrorHint>?> =
            moshi.adapter<List<ServerError.ErrorHint>?>(Types.newParameterizedType(List::class.java,
            ServerError.ErrorHint::class.java), emptySet(), "hints")

    /**
     * Volatile, so a constructor looked up on one thread is visible to the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ServerError>? = null


    override fun fromJson(reader: JsonReader): ServerError? {
        var _code: String? = null
        var message: String? = null
        var hints: List<ServerError.ErrorHint>? = null
        // Starts with every bit set; bits 0, 1 and 2 are cleared when code, message and hints are
        // read, so an explicit JSON null still counts as present.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _code = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                2 -> {
                    hints = nullableListOfErrorHintAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
            }
        }
        reader.endObject()
        val result: ServerError
        // -8 is every bit set except the low three, meaning all properties were present; for
        // example, reading only code leaves -2, which takes the reflective path.
        if (mask1 == -8) {
            result = ServerError(_code, message, hints)
        } else {
            // Properties missing from the JSON take their defaults through the synthetic constructor
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                val parameterTypes: Array<Class<*>?> = arrayOfNulls(5)
                parameterTypes[0] = String::class.java
                parameterTypes[1] = String::class.java
                parameterTypes[2] = List::class.java
                parameterTypes[3] = Int::class.javaPrimitiveType
                parameterTypes[4] = Util.DEFAULT_CONSTRUCTOR_MARKER
                localConstructorRef = ServerError::class.java
                        .getDeclaredConstructor(*parameterTypes.filterNotNull().toTypedArray())
                constructorRef = localConstructorRef
            }
            // The trailing null fills the marker parameter that separates the defaults constructor
            // from the public one.
            result = localConstructorRef.newInstance(
                _code,
                message,
                hints,
                mask1,
                null,
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ServerError?) {
        if (value == null) {
            // Only non-null values are accepted here; wrapping the adapter with nullSafe lets a
            // null be written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value._code)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("hints")
        nullableListOfErrorHintAdapter.toJson(writer, value.hints)

        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ServerError").append(')') }}
